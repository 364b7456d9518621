/*
 * Shows a saved image named by the ImagePath extra and lets the user share it with three specific
 * apps, share it through a chooser, or open the creations grid. onCreate wires the five buttons to
 * onClick, loads the preview with Glide and sets up the toolbar. It then builds a native ad loader
 * in three guarded steps and prepares a second ad object from the ad_id_interstitial string. The
 * static helpers setNativeAd, getNativeAd, populateNativeAdView and runDefaultAction expose the
 * nativeAd field and instance methods to code that holds the activity. Each share branch turns the
 * file into a content URI through FileProvider with the com.valrelin.textonphoto.provider
 * authority, so the file must lie under a path that provider covers.
 */
package com.valrelin.textonphoto;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.ui.handlers.AppLinks;
import app.ui.handlers.SaveAdCallback;
import app.ui.handlers.SaveAdClosedCallback;
import app.ui.handlers.SaveNativeAdListener;

import c.c.b.a.a.b.j;
import c.c.b.a.a.d_2;
import c.c.b.a.a.e_2;
import c.c.b.a.a.i_2;
import c.c.b.a.b.b.i;
import c.c.b.a.e.a.Ob;
import c.c.b.a.e.a.Se;
import c.c.b.a.e.a.Sia;
import c.c.b.a.e.a.Zb;
import c.c.b.a.e.a.cja;
import c.c.b.a.e.a.sia;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;

/**
 * Implements View.OnClickListener itself, so one onClick serves every button registered in
 * onCreate.
 */
public class Save_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built in onCreate with SaveAdClosedCallback attached; the creations button calls d() on its
     * inner a field only when a() returns true.
     */
    public i_2 interstitialAd;
    /**
     * Taken from the ImagePath extra; used for the preview and for every FileProvider URI built in
     * onClick.
     */
    public String imagePath;
    /**
     * Same object as this, used as the context for Glide, the package checks and the toasts.
     */
    public Activity activity = this;
    /**
     * Looked up from R.id.llnative in onCreate.
     */
    public LinearLayout nativeAdContainer;
    /**
     * Set only through the static setNativeAd; onDestroy calls a() on it when it is not null.
     */
    public j nativeAd;


    /**
     * Binds each asset view by id first, then fills or hides each asset, and only after that
     * attaches the ad with setNativeAd, so every view is registered before the ad is handed over.
     * The headline from e() is always set and is never hidden.
     */
    public final void populateNativeAdView(j nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // Hide each optional asset that the ad lacks.
        if (nativeAd.c() == null) {
            // INVISIBLE keeps the empty body's space in the layout, so the other views do not
            // shift; price, store, rating and advertiser follow the same rule.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }
        // Casts nativeAd to Ob to read its c_4 field; an object of any other type would throw
        // ClassCastException here.
        Ob adImpl = (Ob) nativeAd;
        // Unlike the other assets, a missing icon uses GONE, so the layout closes its space.
        if (adImpl.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    adImpl.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }
        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }
        if (nativeAd.g() == null) {
            // The rating arrives as a boxed number, and floatValue() converts it for the
            // RatingBar.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }


    @Override
    public void onBackPressed() {
        // Same path as the grid screen: Cleaner.clean(), then Main_Activity with CLEAR_TOP, then
        // finish().
        Cleaner.clean();
        Intent intent = new Intent(getApplicationContext(), Main_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        // All five buttons share this activity's onClick, which picks the action by view id.
        findViewById(R.id.btnInstagram).setOnClickListener(this);
        findViewById(R.id.btnWhatsApp).setOnClickListener(this);
        findViewById(R.id.btnFacebook).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.mycreation).setOnClickListener(this);


        // The ImagePath extra is required: when it is missing, the path is null and new File(null)
        // throws NullPointerException.
        this.imagePath = getIntent().getStringExtra("ImagePath");
        File imageFile = new File(this.imagePath);

        // Glide shows the no_image drawable until the file is decoded into the imgShare view.
        Glide.with(this.activity).load(imageFile).placeholder(R.drawable.no_image).into((ImageView) findViewById(R.id.imgShare));


        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.app_name);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle((CharSequence) null);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportActionBar.setElevation(25.0f);
        }
        this.nativeAdContainer = findViewById(R.id.llnative);

        // The loader is assembled in order: get a builder for the native unit id, attach the
        // native listener, attach the ad callback, then build.
        String adUnitId = getString(R.string.ad_id_native);

        i.a(this, "context cannot be null");
        d_2 adLoader = null;

        Sia adServices = Sia.a;
        Se adapterCreator = new Se();
        cja adLoaderBuilder = adServices.c_4.a(this, adUnitId, adapterCreator);

        // Each step catches its own RemoteException and logs it through i, so a failure in one
        // step does not skip the next.
        try {
            adLoaderBuilder.a(new Zb(new SaveNativeAdListener(this)));
        } catch (RemoteException e) {
            i.d("Failed to add google native ad listener", e);
        }
        try {
            adLoaderBuilder.b(new sia(new SaveAdCallback(this)));
        } catch (RemoteException e) {
            i.d("Failed to set AdListener.", e);
        }
        try {
            // If building fails, adLoader stays null and no native ad request is sent.
            adLoader =  new d_2(this, adLoaderBuilder.Aa());

        } catch (RemoteException e) {
            i.c("Failed to build AdLoader.", e);

        }

        if (adLoader != null) {
            adLoader.a(new e_2.a_2().a());
        }

        // Same setup as on the grid screen, except that close events go to SaveAdClosedCallback.
        this.interstitialAd = new i_2(this);
        this.interstitialAd.a(getString(R.string.ad_id_interstitial));
        this.interstitialAd.a(new SaveAdClosedCallback(this));
        if (!this.interstitialAd.b()) {
            if (!this.interstitialAd.a()) {
                e_2 adRequest1 = new e_2.a_2().a();
                this.interstitialAd.a.a(adRequest1.a);
            }
        }




    }

    /**
     * Stores nativeAd on the activity and returns the same reference, so a caller can assign and
     * use it in one expression.
     */
    public static j setNativeAd(Save_Activity activity, j nativeAd) {
        activity.nativeAd = nativeAd;
        return nativeAd;
    }

    /**
     * Calls the instance doNothing(), which has an empty body.
     */
    public static void runDefaultAction(Save_Activity activity) {
        activity.doNothing();
    }

    /**
     * Static bridge to the instance populateNativeAdView for code that holds the activity.
     */
    public static void populateNativeAdView(Save_Activity activity, j nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAdView(nativeAd, adView);
    }

    public static j getNativeAd(Save_Activity activity) {
        return activity.nativeAd;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnInstagram:
                // A successful start returns at once; when the package check fails, or any listed
                // error is caught below, control reaches the not-installed toast.
                if (isAppInstalled(this.activity, "com.instagram.android")) {
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        share.putExtra(Intent.EXTRA_TEXT, AppLinks.shareText);
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "com.valrelin.textonphoto.provider", new File(this.imagePath)));
                        share.setPackage("com.instagram.android");
                        startActivity(share);
                        return;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(this.activity, "Instagram app is not installed", Toast.LENGTH_SHORT).show();
                return;
            case R.id.mycreation:
                // The grid is started and this screen finishes before the ad check; d() on the
                // inner object runs only when a() returns true, and otherwise doNothing() runs.
                startActivity(new Intent(this, My_Creation_Grid_Activity.class));
                finish();
                if (this.interstitialAd != null && this.interstitialAd.a()) {
                    this.interstitialAd.a.d();
                    return;
                } else {
                    doNothing();
                    return;
                }
            case R.id.btnShare:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, AppLinks.shareText);
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "com.valrelin.textonphoto.provider", new File(this.imagePath)));
                startActivity(Intent.createChooser(share, "Share Image"));
                return;
            // Same steps as the Instagram branch, with com.whatsapp as the target package.
            case R.id.btnWhatsApp:
                if (isAppInstalled(this.activity, "com.whatsapp")) {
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
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(this.activity, "Whatsapp app is not installed", Toast.LENGTH_SHORT).show();
                return;
            // Same steps as the Instagram branch, with com.facebook.katana as the target package.
            case R.id.btnFacebook:

                if (isAppInstalled(this.activity, "com.facebook.katana")) {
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
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(this.activity, "Facebook app is not installed", Toast.LENGTH_SHORT).show();
                return;
            // Any other view id is ignored.
            default:
                return;
        }
    }

    public final void doNothing() {
    }

    /**
     * Returns true when getPackageInfo finds the package with no flags; only NameNotFoundException
     * turns into false.
     */
    public final boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException notFoundException) {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to super; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        // The stored native ad gets a() before super.onDestroy runs; nothing happens when no ad
        // was ever stored.
        if (this.nativeAd != null) {
            this.nativeAd.a();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same menu handling as the grid screen: the up arrow reuses onBackPressed and returns
        // true, while the other items fall through to super.
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (item.getItemId() == R.id.share_app) {
            String shareBody = AppLinks.shareText + AppLinks.rateAppUrl;
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        }else if (item.getItemId() == R.id.moreapp) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.moreAppUrl));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

        }  else if (item.getItemId() == R.id.rate_us) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.rateAppUrl));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

        }
        return super.onOptionsItemSelected(item);
    }

}
