/*
 * The home screen of the text-on-photo flow checks storage permission, lets the user pick an
 * image, sends it through the uCrop activity, decodes the cropped result scaled to the screen
 * width and starts Edit_Photo_Activity with the bitmap held in static fields. onCreate sets up
 * three ad slots: an interstitial that showInterstitialOrContinue may display after a crop, a
 * banner, and a native ad that populateNativeAdView binds. Results come back through
 * onActivityResult under request codes 1, 69 and 2. Permission results arrive in
 * onRequestPermissionsResult, which can re-show the permission dialog with a settings button.
 * Static forwarders at the end give the separate listener classes access to the activity.
 */
package com.valrelin.textonphoto;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog.Builder;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import app.ui.handlers.AppLinks;
import app.ui.handlers.DismissDialogListener;
import app.ui.handlers.MainAdCallback;
import app.ui.handlers.MainAdListener;
import app.ui.handlers.MainAdVisibilityListener;
import app.ui.handlers.MainEditClickListener;
import app.ui.handlers.MainFirstClickListener;
import app.ui.handlers.MainNativeAdListener;
import app.ui.handlers.AppSettingsListener;
import app.ui.handlers.OpenDocumentListener;
import app.ui.handlers.PermissionRequestListener;
import app.ui.handlers.ProgressDialogFragment;
import app.ui.handlers.RateAppListener;
import app.ui.handlers.RateLaterListener;
import app.ui.handlers.RateNeverListener;
import app.ui.handlers.ExitAppListener;
import app.ui.handlers.ShareAppListener;
import app.ui.handlers.StoragePermissionListener;
import app.ui.handlers.model.ImageItem;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Main_Activity extends ProgressDialogFragment {
    public LinearLayout photoSelectLayout,myCreationsLayout,nativeAdLayout;
    public ImageView rateAppButton, shareAppButton, privacyButton,previewImage;
    /**
     * pickImageRequestCode (1) must match the check in onActivityResult. croppedUri keeps the most
     * recent uCrop output.
     */
    public Uri pendingUri,croppedUri;public int pickImageRequestCode = 1;
    /**
     * Static, so the last decoded crop stays reachable after this activity is gone; each new crop
     * overwrites it.
     */
    public static Bitmap croppedBitmap;
    /**
     * screenWidth is set in onCreate and bounds image size in decodeSampledBitmap. nativeAd is
     * assigned only through setNativeAd and is read in onDestroy.
     */
    public int screenWidth;public com.google.android.gms.ads.AdView adView;public j nativeAd;
    public i_2 interstitialAd;
    /**
     * Parsed in onActivityResult for request code 2, so it has to hold a URI string before that
     * result arrives.
     */
    public String photoUriString;

    @Override
    @SuppressLint({"WrongConstant", "HardwareIds"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before setContentView or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar; together with the no-title feature above, the layout gets the
        // whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Runtime permissions exist only from API 23, so older devices skip this check. Missing
        // either storage permission opens the permission dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
            }
        }
        // The default display's width in pixels, read once here; decodeSampledBitmap uses it as
        // the longest allowed side of a decoded image.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();

        photoSelectLayout = findViewById(R.id.photoselect);
        rateAppButton = findViewById(R.id.rateap);
        shareAppButton = findViewById(R.id.shareapp);
        privacyButton = findViewById(R.id.privacy);
        previewImage = findViewById(R.id.previewimage);
        myCreationsLayout = findViewById(R.id.mycreations);
        // Constructing PhotoSelectClickListener runs showInterstitialOrContinue. interstitialAd is
        // still null at this point, so the call goes straight to onInterstitialClosed.
        photoSelectLayout.setOnClickListener(new PhotoSelectClickListener(this));
        myCreationsLayout.setOnClickListener(new MyCreationsClickListener(this));
        // Creates Pictures/picFolder on shared storage. mkdirs returns false when the folder
        // already exists, and its result is ignored either way.
        String picFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/picFolder/";
        File file = new File(picFolderPath);
        file.mkdirs();
        rateAppButton.setOnClickListener(new RateAppListener(this));
        shareAppButton.setOnClickListener(new ShareAppListener(this));
        privacyButton.setOnClickListener(new OpenDocumentListener(this));

        /* Interstitial Ad */ {
            // The ad unit id comes from string resources, and MainAdListener is attached before
            // any request is sent.
            interstitialAd = new i_2(this);
            interstitialAd.a(getString(R.string.ad_id_interstitial));

            interstitialAd.a(new MainAdListener(this));
            // A request is sent only when both b() and a() return false.
            if(!interstitialAd.b()&&!interstitialAd.a()){
                e_2 adRequest=new e_2.a_2().a();
                interstitialAd.a.a(adRequest.a);

            }
        }
        /* AdMob Banner */
        {
            // The banner comes from the layout; it gets a new request, then
            // MainAdVisibilityListener.
            adView = findViewById(R.id.ad_view);
            e_2 adRequest = new e_2.a_2().a();
            adView.a(adRequest);
            adView.setAdListener(new MainAdVisibilityListener(this));
        }
        /* Native Ad Layout */
        {
            // The native ad id comes from resources. Both listeners are wrapped and added to the
            // builder before the loader is built from it.
            nativeAdLayout = findViewById(R.id.llnative);
            String adID=getString(R.string.ad_id_native);
            i.a(this, "context cannot be null");
            // Each registration below can throw RemoteException; a failure is logged and setup
            // goes on to the next step.
            cja builder = Sia.a.c_4.a(this, adID, new Se());
            MainNativeAdListener nativeAdListener = new MainNativeAdListener(this);
            try {
                builder.a(new Zb(nativeAdListener));
            } catch (RemoteException e) {
                i.d("Failed to add google native ad listener", e);
            }
            MainAdCallback adCallback = new MainAdCallback(this);
            try {
                builder.b(new sia(adCallback));
            } catch (RemoteException e) {
                i.d("Failed to set AdListener.", e);
            }
            d_2 adLoader;
            try {
                adLoader = new d_2(this, builder.Aa());
            } catch (RemoteException e) {
                i.c("Failed to build AdLoader.", e);
                adLoader = null;
            }
            adLoader.a(new e_2.a_2().a());
        }





    }


    /**
     * Registers every asset view with the ad view first, then fills each view from the ad.
     * setNativeAd runs last, after all views are registered and filled.
     */
    public final void populateNativeAdView(j nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.e());
        // A missing text asset is made INVISIBLE, so the layout keeps its space.
        if (nativeAd.c() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.d());
        }
        // The icon is read through the Ob cast. When it is missing it becomes GONE, so the layout
        // closes the gap, unlike the other assets.
        if (((Ob) nativeAd).c_4 == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(((Ob) nativeAd).c_4.b);
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.f() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.f());
        }
        if (nativeAd.h() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.h());
        }
        if (nativeAd.g() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.b() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.b());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Tries the picker only when READ_EXTERNAL_STORAGE is already granted. The ACTION_PICK intent
     * targets the external image collection and returns under request code 1.
     */
    public final void pickImageFromGallery() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                String[] mimeTypes = {"image/jpeg", "image/png"};
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickImageRequestCode);
                // Returning here skips the permission request below. That request is reached only
                // when the permission is missing or starting the activity threw.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Permission not granted, or the picker could not be started
        requestPermissionWithRationale(Manifest.permission.READ_EXTERNAL_STORAGE,
                getString(R.string.permission_read_storage_rationale), 101);
    }
    /**
     * When interstitialAd exists and a() returns true, calls interstitialAd.a.d(). Otherwise it
     * goes on through onInterstitialClosed, whose body is empty.
     */
    public final void showInterstitialOrContinue() {
        if (interstitialAd != null && interstitialAd.a())
            interstitialAd.a.d();
        else
            onInterstitialClosed();
    }

    public final void onInterstitialClosed() {
    }

    /**
     * Reads the image in three passes, two for bounds only and one for pixels; each decodeStream
     * consumes its stream, so the URI is reopened every time. The target size shrinks the longer
     * side to screenWidth and never enlarges. All four streams are closed at the end.
     */
    public Bitmap decodeSampledBitmap(Uri uri) {
        InputStream imageStream = null;
        try {
            imageStream = getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(imageStream, null, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        InputStream input = null;
        try {
            input = getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Scale so that the longer side fits the screen width
        float scale = 1;
        try {
            // A square image takes the else branch and is scaled by its width. scale stays 1 when
            // the longer side already fits.
            if (imageWidth < imageHeight) {
                if (imageHeight > screenWidth) {
                    scale = (float) screenWidth / imageHeight;
                    Log.d("test", " if width " + screenWidth + " imageHeight " + imageHeight + " scale " + scale);
                }
            } else {
                if (imageWidth > screenWidth) {
                    scale = (float) screenWidth / imageWidth;
                    Log.d("test", " else width " + screenWidth + " imageWidth " + imageWidth + " scale " + scale);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        float imageWidthF = imageWidth * scale;
        float imageHeightF = imageHeight * scale;

        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inJustDecodeBounds = true;
        InputStream bitmapStream = null;
        try {
            bitmapStream = getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        BitmapFactory.decodeStream(bitmapStream, null, options1);
        Bitmap bitmap = null;

        // Example: with screenWidth 1080 and a 3000x4000 image, the height is longer, so scale =
        // 1080/4000 = 0.27 and the required size is 810x1080.
        final int requiredWidth = (int) imageWidthF;
        final int requiredHeight = (int) imageHeightF;
        Log.d("test", "calculateInSampleSize reqquired size " + requiredWidth + " " + requiredHeight);

        int inSampleSize1 = 1;
        if (options1.outHeight > requiredHeight || options1.outWidth > requiredWidth) {
            // Continuing the example: round(4000/1080) = round(3.70) = 4 and round(3000/810) = 4,
            // so the minimum is 4 and the decode yields about 750x1000. Taking the smaller ratio
            // gives the larger bitmap. BitmapFactory may round inSampleSize down to a power of
            // two.
            inSampleSize1 = Math.min(Math.round((float) options1.outHeight
                    / (float) requiredHeight), Math.round((float) options1.outWidth
                    / (float) requiredWidth));

            Log.d("test", "calculateInSampleSize reqquired size " + requiredWidth + " " +
                    requiredHeight + " insample " + inSampleSize1);
        }
        options1.inSampleSize = inSampleSize1;

        Log.d("test", "samplesize  " + options1.inSampleSize);
        // With inJustDecodeBounds off, the last pass allocates pixels at the chosen inSampleSize.
        options1.inJustDecodeBounds = false;
        InputStream input2 = null;
        try {
            input2 = getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bitmap = BitmapFactory.decodeStream(input2, null, options1);
        // Closes every stream, including the bounds-only ones, and skips null entries left by
        // failed opens.
        for (InputStream stream : new InputStream[] {imageStream, input, bitmapStream, input2}) {
            try {
                if (stream != null) stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
    /**
     * When a rationale is due, a dialog appears first, and its Ok button hands the permission and
     * code to PermissionRequestListener. Otherwise the system request is made at once.
     */
    public void requestPermissionWithRationale(String permission, String rationaleMessage, int permissionRequestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showAlertDialog(getString(R.string.permission_title_rationale), rationaleMessage,
                    new PermissionRequestListener(this, permission, permissionRequestCode),
                    "Ok", null, "Cancel");
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, permissionRequestCode);
        }
    }
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == pickImageRequestCode) {
                try {
                    // Request 1 (gallery): the returned URI goes to startCrop, and a null URI only
                    // shows a toast.
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        startCrop(imageUri);
                    } else {
                        Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 69) {
                // uCrop result
                try {
                    // Request 69 is the uCrop result. Exceptions from decoding or starting the
                    // editor are caught and printed.
                    handleCropResult(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Request 2 takes its URI from photoUriString, not from the intent data.
            if (requestCode == 2) {
                try {
                    pendingUri = Uri.parse(photoUriString);
                    if (pendingUri != null) {
                        startCrop(pendingUri);
                    } else {
                        Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        }


    }
    /**
     * Crop output always goes to the same cache file, so each crop overwrites the previous one.
     * Both URIs travel under uCrop's extra keys, and the result returns to onActivityResult under
     * code 69.
     */
    public final void startCrop(Uri uri) {
        String destinationFileName = "SampleCropImage";
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
        Intent in = new Intent();
        Bundle args = new Bundle();
        args.putParcelable("com.yalantis.ucrop.InputUri", uri);
        args.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        in.setClass(this, UCropActivity.class);
        in.putExtras(args);
        // 69 is the uCrop request code
        startActivityForResult(in, 69);
    }
    public final void handleCropResult(Intent result) {
        // Reads the output URI from the result extras, under the same key startCrop used.
        final Uri resultUri = result.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        if (resultUri != null) {
            croppedUri = resultUri;
            // The edit intent carries no extras, so the decoded bitmap reaches the editor only
            // through croppedBitmap and ImageItem.currentBitmap.
            croppedBitmap = decodeSampledBitmap(croppedUri);
            ImageItem.currentBitmap=croppedBitmap;
            Intent intentEdit_PhotoActivity = new Intent(getApplicationContext(), Edit_Photo_Activity.class);
              startActivity(intentEdit_PhotoActivity);
            // The interstitial check runs after the editor activity has been started, not before.
            showInterstitialOrContinue();

        } else {
            Toast.makeText(Main_Activity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled. Other codes, including 101 from pickImageFromGallery,
        // return without action.
        if (requestCode == 100) {
            // Both branches act alike: the outcome depends on rechecking both storage permissions,
            // not on grantResults[0]. If either is still missing, showSettingsOption is set and
            // the dialog reappears with its settings button.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    showSettingsOption = true;
                    showPermissionDialog();
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    showSettingsOption = true;
                    showPermissionDialog();
                }
            }

        } else {
            return;
        }
    }
    @Override
    public void onDestroy() {
        // When present, nativeAd's a() is called before the superclass teardown.
        if(nativeAd != null){
            nativeAd.a();
        }
        super.onDestroy();
    }

    /**
     * Builds a full-width dialog pinned to the bottom of the screen, with a transparent window
     * background and 50% dimming behind it. Its two image buttons go to MainFirstClickListener and
     * MainEditClickListener.
     */
    public void showSelectTypeDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_type);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // FLAG_DIM_BEHIND is needed for setDimAmount to take effect.
        layoutParams.gravity = Gravity.BOTTOM;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
        // Writes back the attributes object from getAttributes, so the BOTTOM gravity set on it
        // takes effect.
        window.setAttributes(layoutParams);
        final TextView txtCancel = dialog.findViewById(R.id.txt_cancel_dialog);
        final ImageView ivcutimage = dialog.findViewById(R.id.cutimage);
        final ImageView ivcropimage = dialog.findViewById(R.id.cropimage);
        ivcutimage.setOnClickListener(new MainFirstClickListener(this));
        ivcropimage.setOnClickListener(new MainEditClickListener(this));
        txtCancel.setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();

    }

    /**
     * Once onRequestPermissionsResult sets this to true, nothing in this class resets it, so later
     * permission dialogs keep the settings button.
     */
    public boolean showSettingsOption = false;


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The dialog is not cancelable, so it closes only through its buttons' listeners. The settings
     * button is shown and wired only when showSettingsOption is true; otherwise it keeps its
     * layout visibility.
     */
    public void showPermissionDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        dialog.setContentView(R.layout.permissionsdialog);
        dialog.setTitle(getResources().getString(R.string.permission).toString());
        dialog.setCancelable(false);
        Button btnOk = dialog.findViewById(R.id.ok);
        btnOk.setOnClickListener(new StoragePermissionListener(this, dialog));
        if (showSettingsOption) {
            Button btnSettings = dialog.findViewById(R.id.settings);
            btnSettings.setVisibility(View.VISIBLE);
            btnSettings.setOnClickListener(new AppSettingsListener(this, dialog));
        }
        dialog.show();
    }

    /**
     * Back never calls super.onBackPressed. It only shows a rating dialog, and the three button
     * listeners decide what happens next.
     */
    @Override
    public void onBackPressed() {
        final String title = getString(R.string.app_name);
        String description = getString(R.string.rate_app_message);
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setPositiveButton(getString(R.string.dialog_app_rate), new RateLaterListener(this))
                .setNegativeButton(getString(R.string.dialog_your_feedback), new RateNeverListener(this))
                .setNeutralButton(getString(R.string.dialog_ask_later), new ExitAppListener(this))
                .setMessage(description)
                .setTitle(title).create().show();
    }

    /**
     * Builds a support alert dialog; a null listener just dismisses on tap.
     */
    public void showAlertDialog(String title, String message, DialogInterface.OnClickListener positiveButtonListener, String positiveButtonName, DialogInterface.OnClickListener negativeButtonListener, String negativeButtonName) {
        // Uses the androidx builder, whereas onBackPressed uses the platform AlertDialog.
        Builder builder = new Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonName, positiveButtonListener);
        builder.setNegativeButton(negativeButtonName, negativeButtonListener);
        builder.create().show();
    }

    class MyCreationsClickListener implements View.OnClickListener {
        /**
         * The activity argument is unused; onClick reaches the outer instance directly.
         */
        public MyCreationsClickListener(Main_Activity activity) {
        }

        @Override
        public void onClick(View view) {
            startActivity(new Intent(Main_Activity.this, My_Creation_Grid_Activity.class));
        }
    }

    class PhotoSelectClickListener implements View.OnClickListener {
        public PhotoSelectClickListener(Main_Activity activity) {
            // Runs once when the listener is constructed, not on each click.
            showInterstitialOrContinue();
        }

        @Override
        public void onClick(View view) {
            showSelectTypeDialog();
        }
    }

    /**
     * These static accessors and forwarders take the activity as an argument, so code outside this
     * class can reach its fields and methods.
     */
    public static j setNativeAd(Main_Activity mainActivity, j nativeAd){
        mainActivity.nativeAd = nativeAd;
        return mainActivity.nativeAd;
    }
    public static j getNativeAd(Main_Activity mainActivity){

        return mainActivity.nativeAd;
    }
    /**
     * Opens a chooser for apps that handle ACTION_SEND with type message/rfc822. The body ends
     * with OS version, app versionName, brand, model and manufacturer. Any exception, including a
     * failed package lookup, is caught and only logged.
     */
    public static void sendFeedbackEmail(Context context) {
        Intent i = new Intent( 	Intent.ACTION_SEND);
        String emails[] ={"feedback@mail.example"};
        i.putExtra(Intent.EXTRA_EMAIL, emails);
        i.putExtra(Intent.EXTRA_CC, "");

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = pInfo.versionName;
            i.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Fire Text Photo Frame: " );
            i.putExtra(Intent.EXTRA_TEXT   , "\n\n----------------------------------\n Device OS: Android \n Device OS version: " +
                    Build.VERSION.RELEASE +"\n App Version: "+versionName+
                    "\n Device Brand: " + Build.BRAND+
                    "\n Device Model: " +Build.MODEL+
                    "\n Device Manufacturer: " +Build.MANUFACTURER);
            i.setType("message/rfc822");
            context.startActivity(Intent.createChooser(i,"Choose an Email client :"));
        }
        catch (Exception e){
            Log.d("OpenFeedback",e.getMessage());
        }

    }
    public static void showInterstitialOrContinue(Main_Activity mainActivity){
        mainActivity.showInterstitialOrContinue();
    }
    /**
     * Opens AppLinks.url with ACTION_VIEW.
     */
    public static void openLink(Context context) {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.url)));
    }
    public static void pickImageFromGallery(Main_Activity mainActivity)
    {
        mainActivity.pickImageFromGallery();
    }
    public static void populateNativeAdView(Main_Activity mainActivity,j nativeAd,UnifiedNativeAdView nativeAdview){
        mainActivity.populateNativeAdView(nativeAd,nativeAdview);
    }
    /**
     * Calls onInterstitialClosed, the same continuation showInterstitialOrContinue uses when no ad
     * is shown.
     */
    public static void proceedAfterAd(Main_Activity mainActivity) {

        mainActivity.onInterstitialClosed();
    }

    /**
     * Returns the banner found in onCreate; it is null until onCreate has run.
     */
    public static AdView getAdView(Main_Activity mainActivity){

        return mainActivity.adView;
    }
}
