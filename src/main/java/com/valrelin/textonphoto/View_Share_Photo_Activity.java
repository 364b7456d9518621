/*
 * Shows one image given by the ImagePath extra full-screen, with back and share buttons handled by
 * separate listener objects and three buttons that send the file straight to a chosen app.
 * onCreate stores the path, sets the image from it, wires all the listeners, and passes a request
 * to the banner view with ShareVisibilityCallback attached. getImagePath and getAdView let code
 * that holds the activity read those fields statically. onClick checks the target package first,
 * then sends the file as a FileProvider content URI under the com.valrelin.textonphoto.provider
 * authority.
 */
package com.valrelin.textonphoto;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ui.handlers.AppLinks;
import app.ui.handlers.ProgressDialogFragment;
import app.ui.handlers.ShareButtonListener;
import app.ui.handlers.ShareVisibilityCallback;
import app.ui.handlers.ViewShareBackListener;

import c.c.b.a.a.e_2;

import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * These annotations turn off the listed Android lint checks for the whole class and have no effect
 * at run time.
 */
@SuppressLint({"WrongConstant", "ResourceType", "LongLogTag", "NewApi", "StaticFieldLeak", "ClickableViewAccessibility", "SetTextI18n", "InlinedApi"})
public class View_Share_Photo_Activity extends ProgressDialogFragment implements View.OnClickListener {
    public ImageView photoView;
    public AdView adView;
    public ImageView backButton;
    public ImageView shareButton;
    // Path from the ImagePath extra; used for the on-screen image and for each FileProvider URI in
    // onClick.
    public String imagePath;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_viewsharephoto);

        imagePath = getIntent().getStringExtra("ImagePath");


        photoView = findViewById(R.id.ivphoto);
        backButton = findViewById(R.id.back);
        shareButton = findViewById(R.id.share);

        // Uri.parse on a plain path gives a URI with no scheme, so ImageView.setImageURI opens it
        // as a file path rather than through a content resolver.
        photoView.setImageURI(Uri.parse(imagePath));

        // Back and share go to their own listener objects built with this activity, not to this
        // class's onClick.
        backButton.setOnClickListener(new ViewShareBackListener(this));
        shareButton.setOnClickListener(new ShareButtonListener(this));
        findViewById(R.id.btnInstagram).setOnClickListener(this);
        findViewById(R.id.btnWhatsApp).setOnClickListener(this);
        findViewById(R.id.btnFacebook).setOnClickListener(this);

        adView = findViewById(R.id.ad_view);
        // Same request pattern as the other screens; ShareVisibilityCallback receives this
        // activity.
        e_2 adRequest = new e_2.a_2().a();
        adView.a(adRequest);
        adView.setAdListener(new ShareVisibilityCallback(this));




    }

    // Static read of imagePath for code that holds the activity.
    public static String getImagePath(View_Share_Photo_Activity activity) {
        return activity.imagePath;
    }

    // Static read of the banner view, matching the accessor on the grid screen.
    public static AdView getAdView(View_Share_Photo_Activity activity) {
        return activity.adView;
    }

    // Package lookup with no flags; only NameNotFoundException turns into false, and any other
    // exception propagates.
    public final boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException notFoundException) {
            return false;
        }
    }




    // Registered on the three app buttons in onCreate.
    @Override
    public void onClick(View v) {
        // Unlike Save_Activity, every caught error here returns silently, and the not-installed
        // toast shows only when the package lookup itself fails.
        switch (v.getId()) {
            case R.id.btnInstagram:
                // The lookup uses the application context rather than the activity.
                if (isAppInstalled(getApplicationContext(), "com.instagram.android")) {
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        share.putExtra(Intent.EXTRA_TEXT, AppLinks.shareText);
                        // getUriForFile throws IllegalArgumentException when the file lies outside
                        // the provider's configured paths; that case is caught below, printed, and
                        // nothing is shown to the user.
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "com.valrelin.textonphoto.provider", new File(this.imagePath)));
                        share.setPackage("com.instagram.android");
                        startActivity(share);
                        return;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        return;
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return;
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        return;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        return;
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                        return;
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Instagram app is not installed", Toast.LENGTH_SHORT).show();
                    return;
                }

            // Same steps as the Instagram branch, with com.whatsapp as the target package.
            case R.id.btnWhatsApp:
                if (isAppInstalled(getApplicationContext(), "com.whatsapp")) {
                    try {
                        Intent share2 = new Intent(Intent.ACTION_SEND);
                        share2.setType("image/*");
                        share2.putExtra(Intent.EXTRA_TEXT, AppLinks.shareText);
                        share2.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "com.valrelin.textonphoto.provider", new File(this.imagePath)));
                        share2.setPackage("com.whatsapp");
                        startActivity(share2);
                        return;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        return;
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return;
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        return;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        return;
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                        return;
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Whatsapp app is not installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            // Same steps as the Instagram branch, with com.facebook.katana as the target package.
            case R.id.btnFacebook:

                if (isAppInstalled(getApplicationContext(), "com.facebook.katana")) {
                    try {
                        Intent share3 = new Intent(Intent.ACTION_SEND);
                        share3.setType("image/*");
                        share3.putExtra(Intent.EXTRA_TEXT, AppLinks.shareText);
                        share3.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "com.valrelin.textonphoto.provider", new File(this.imagePath)));
                        share3.setPackage("com.facebook.katana");
                        startActivity(share3);
                        return;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        return;
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return;
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        return;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        return;
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                        return;
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Facebook app is not installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            // Any other view id is ignored.
            default:
                return;
        }
    }
}
