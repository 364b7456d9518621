/*
 * Robolectric tests drive the home activity through clicks, dialogs and fed-back activity results,
 * then check the intents it starts, the permission requests it makes, the dialogs and toasts it
 * shows and the bitmaps it produces. Each test starts from AppFlow.launch, with or without storage
 * permission granted first. State is read back through Robolectric shadows such as the latest
 * dialog, the next started activity and the last permission request. AppSettings.mode and
 * ImageItem.currentBitmap are static fields checked as outcomes, so each is asserted right after
 * the step that sets it. The sampling test relies on a default screen width of 320.
 */
package com.valrelin.textonphoto;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.handlers.AppLinks;
import app.ui.handlers.AppSettings;
import app.ui.handlers.model.ImageItem;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** The home screen, reached from the launcher, with and without storage permission. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Grants both storage permissions on the application shadow before launching, so the home
     * screen starts without its permission dialog.
     */
    private static Main_Activity launchWithStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        return AppFlow.launch();
    }

    private static Dialog openSheet(Main_Activity home) {
        // The sheet is whichever dialog was shown last after tapping photo select, so nothing else
        // may open a dialog between the tap and the read.
        home.findViewById(R.id.photoselect).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Writes a PNG of the given size into the app's cache and returns its uri. */
    private static Uri picture(Activity activity, String name, int width, int height) throws IOException {
        // ImageIO writes an all-black RGB image into the cache directory; only its dimensions
        // matter to the tests that decode it.
        File file = new File(activity.getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    @Test
    public void permissionDialogAsksForStorageAndComesBackWithSettingsOnRefusal() {
        // Launched without storage permission, the home screen shows its permission dialog first,
        // with the settings button hidden.
        Main_Activity home = AppFlow.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.settings).getVisibility());

        // Tapping OK dismisses the dialog and requests read and write storage together under
        // request code 100.
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // Both results are -1, the platform's PERMISSION_DENIED, which brings the dialog back,
        // this time with its settings button visible.
        home.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{-1, -1});
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        View settings = again.findViewById(R.id.settings);
        assertEquals(View.VISIBLE, settings.getVisibility());
        // Settings opens the app's details screen, addressed by a package: uri built from the
        // package name, and dismisses the dialog.
        settings.performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + home.getPackageName(), details.getDataString());
        assertFalse(again.isShowing());
    }

    @Test
    public void sheetPicksFromGalleryOrOpensTheEditorOnAFrameAndCancels() {
        Main_Activity home = launchWithStorage();
        // With both permissions granted before launch, no dialog has been shown yet, so the next
        // latest dialog can only be the sheet.
        assertNull(ShadowDialog.getLatestDialog());
        Dialog sheet = openSheet(home);

        // The gallery choice sets AppSettings.mode to 1 and starts ACTION_PICK on external images
        // for result, with request code 1.
        sheet.findViewById(R.id.cutimage).performClick();
        assertEquals(1, AppSettings.mode);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        // The frame choice sets mode to 2; mode is static, so this check only holds right after
        // the tap.
        sheet.findViewById(R.id.cropimage).performClick();
        assertEquals(2, AppSettings.mode);
        AppFlow.next(home, Edit_Photo_Activity.class);

        sheet.findViewById(R.id.txt_cancel_dialog).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void galleryChoiceWithoutReadPermissionGoesThroughTheRationale() {
        // Without storage permission, the gallery choice asks for read permission alone, under
        // request code 101, instead of opening the picker.
        Main_Activity home = AppFlow.launch();
        Dialog sheet = openSheet(home);
        sheet.findViewById(R.id.cutimage).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE}, asked.requestedPermissions);
        assertEquals(101, asked.requestCode);

        // Once the package manager reports that a rationale should be shown, the same tap shows an
        // AppCompat alert dialog and makes no new request, which assertSame checks by identity.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        sheet.findViewById(R.id.cutimage).performClick();
        androidx.appcompat.app.AlertDialog rationale = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
        // Confirming the rationale repeats the request, seen as a new PermissionsRequest object
        // that still carries code 101.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        assertNotSame(asked, shadowOf(home).getLastRequestedPermission());
        assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    @Test
    public void galleryPictureIsCroppedSizedToTheScreenAndEdited() throws IOException {
        Main_Activity home = launchWithStorage();
        openSheet(home).findViewById(R.id.cutimage).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        // The picked picture is a real 640 by 1280 file, so the crop step has something to read.
        Uri picked = picture(home, "picked.png", 640, 1280);
        // Feeding the pick result back starts the uCrop activity for result with request code 69,
        // with the picked uri as its input extra.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picked, crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        // The cropper is built from the very intent the home screen sent, and its own result code
        // and intent are handed back, so the home screen receives what uCrop returns.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(home).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The edited bitmap ends up square at the screen width, 320 by 320 with the default
        // screen, even though the picked picture is 640 by 1280.
        Bitmap edited = ImageItem.currentBitmap;
        assertEquals(home.screenWidth, edited.getWidth());
        assertEquals(home.screenWidth, edited.getHeight());
        AppFlow.next(home, Edit_Photo_Activity.class);

        // Results whose intents carry no data uri end in a toast: one text for a failed pick,
        // another for a failed crop. The earlier request intents are reused.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertEquals(home.getString(R.string.toast_cannot_retrieve_selected_image), ShadowToast.getTextOfLatestToast());
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertEquals(home.getString(R.string.toast_cannot_retrieve_cropped_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeButtonsAndTheBackDialogSendTheirIntents() {
        Main_Activity home = launchWithStorage();
        // Each home button starts one activity, and getNextStartedActivity removes it from the
        // queue, so the next check sees only the next intent.
        home.findViewById(R.id.mycreations).performClick();
        assertEquals(My_Creation_Grid_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.rateap).performClick();
        assertEquals(Uri.parse(AppLinks.rateAppUrl), shadowOf(home).getNextStartedActivity().getData());
        home.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse(AppLinks.url), privacy.getData());
        // Share starts a chooser; the plain-text send intent it wraps carries the share text
        // followed by the rating link.
        home.findViewById(R.id.shareapp).performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(AppLinks.shareText + AppLinks.rateAppUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        // Each back press opens a fresh exit dialog, and each of its three buttons is checked in
        // turn: positive opens the rating link, negative a feedback mail chooser, neutral
        // finishes.
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(AppLinks.rateAppUrl), rate.getData());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppFlow.idle();
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The screen is still open after the first two buttons, so only the neutral button
        // finishes it.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppFlow.idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void nativeAdReplacesThePreviewAndTheBannerShowsOnceLoaded() {
        Main_Activity home = launchWithStorage();
        ViewGroup placeholder = home.findViewById(R.id.fl_adplaceholder);
        // The ad placeholder holds exactly one child, the inflated native ad view, whose headline
        // reads Ad.
        assertEquals(1, placeholder.getChildCount());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) placeholder.getChildAt(0);
        assertEquals("Ad", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertTrue(placeholder.isShown());
        // Once the native ad is in place, the preview image is gone and the banner view is
        // visible.
        assertEquals(View.GONE, home.findViewById(R.id.previewimage).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ad_view).getVisibility());
    }

    /** Rule: the longer side is brought to the screen width by a rounded sample size; small pictures stay whole. */
    @Test
    public void decodeSampledBitmapSamplesPortraitLandscapeAndSmallPictures() throws IOException {
        Main_Activity home = launchWithStorage();
        assertEquals(320, home.screenWidth);
        // 1400 -> 320 is a ratio of 4.375, rounded to a sample size of 4.
        Bitmap portrait = home.decodeSampledBitmap(picture(home, "portrait.png", 700, 1400));
        assertEquals(175, portrait.getWidth());
        assertEquals(350, portrait.getHeight());
        // 1280 -> 320 is a ratio of exactly 4, giving a quarter-size bitmap of 320 by 160.
        Bitmap landscape = home.decodeSampledBitmap(picture(home, "landscape.png", 1280, 640));
        assertEquals(320, landscape.getWidth());
        assertEquals(160, landscape.getHeight());
        // 200 is already under 320, so the picture decodes at its full 200 by 100.
        Bitmap small = home.decodeSampledBitmap(picture(home, "small.png", 200, 100));
        assertEquals(200, small.getWidth());
        assertEquals(100, small.getHeight());
    }
}
