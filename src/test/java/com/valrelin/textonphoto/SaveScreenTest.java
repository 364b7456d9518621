/*
 * Robolectric tests open the save screen on a real file written by Edit_Photo_Activity.saveBitmap,
 * then check its preview, its share, app, menu, up and creations actions, and its native ad.
 * Before each test, storage is mounted at one temp folder kept for the whole run, and the app's
 * folder in it is emptied, so files from earlier tests never appear. The static helpers are
 * package-level, so other test classes in the package can call them.
 */
package com.valrelin.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.handlers.AppLinks;
import app.ui.handlers.model.ImageItem;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/** The save screen, opened as the editor's save opens it, on a picture saved by the editor's routine. */
@RunWith(RobolectricTestRunner.class)
public class SaveScreenTest {
    /**
     * Path returned by saveBitmap in setup; every share check compares the sent file name against
     * it.
     */
    private String path;
    private Save_Activity save;

    /** One storage folder for the whole run, as on a device: FileProvider keeps the roots it read first. */
    static final File STORAGE;

    static {
        try {
            // A static initializer cannot throw checked exceptions, so the IOException from
            // createTempDirectory is rethrown unchecked.
            STORAGE = Files.createTempDirectory("storage").toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Mounts the storage with the app's folder empty. */
    static void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        // listFiles returns null when the app's folder does not exist yet, as on the first mount,
        // and then the loop runs over an empty array; only the files are deleted, not the folder.
        File[] saved = new File(STORAGE, RuntimeEnvironment.getApplication().getString(R.string.app_name)).listFiles();
        for (File file : saved == null ? new File[0] : saved) {
            file.delete();
        }
    }

    /** Saves a red picture the way the editor does and returns its path. */
    static String savePicture(Context context, String name) {
        // A 40 by 30 bitmap filled with red gives the preview test a colour it can recognise after
        // loading.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        return Edit_Photo_Activity.saveBitmap(context, picture, name);
    }

    /** Checks that an intent carries the picture at path through the app's FileProvider. */
    static void assertSendsPicture(String path, Intent share) {
        // The intent must carry a content uri under the app's FileProvider authority, with the
        // saved file's name as its last segment, plus the share text.
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.valrelin.textonphoto.provider", stream.getAuthority());
        assertEquals(new File(path).getName(), stream.getLastPathSegment());
        assertEquals(AppLinks.shareText, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Before
    public void saveAndOpen() {
        mountStorage();
        Main_Activity home = AppFlow.launch();
        path = savePicture(home, home.getString(R.string.app_name));
        // Only the ImagePath extra is passed, and the save screen is then taken through its full
        // setup lifecycle.
        Intent intent = new Intent(home, Save_Activity.class).putExtra("ImagePath", path);
        save = Robolectric.buildActivity(Save_Activity.class, intent).setup().get();
        AppFlow.idle();
    }

    @Test
    public void previewsTheSavedFile() throws InterruptedException {
        ImageView preview = save.findViewById(R.id.imgShare);
        Drawable shown = null;
        // The preview may appear after setup returns, so the loop sleeps 20 ms and idles up to 50
        // times, about one second, until a drawable exists and its first pixel is strongly red.
        for (int i = 0; i < 50 && (shown == null || Color.red(((BitmapDrawable) shown).getBitmap().getPixel(0, 0)) < 200); i++) {
            Thread.sleep(20);
            AppFlow.idle();
            shown = preview.getDrawable();
        }
        int pixel = ((BitmapDrawable) shown).getBitmap().getPixel(0, 0);
        // Ranges are checked rather than an exact Color.RED, so small colour shifts between saving
        // and showing still pass.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60);
        AppFlow.screenshot(save);
    }

    /** Taps a screen's Instagram, WhatsApp and Facebook buttons, with each app missing, then installed. */
    static void assertAppButtonsSend(Activity screen, String path) {
        // The three arrays are parallel: index i pairs a button with the package it targets and
        // the name in its toast.
        int[] buttons = {R.id.btnInstagram, R.id.btnWhatsApp, R.id.btnFacebook};
        String[] packages = {"com.instagram.android", "com.whatsapp", "com.facebook.katana"};
        String[] names = {"Instagram", "Whatsapp", "Facebook"};
        for (int i = 0; i < buttons.length; i++) {
            // The first tap comes before the package is installed, so it only toasts and starts
            // nothing; installing first would leave the missing case unchecked.
            screen.findViewById(buttons[i]).performClick();
            assertEquals(names[i] + " app is not installed", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());

            PackageInfo app = new PackageInfo();
            app.packageName = packages[i];
            // Once the shadow package manager reports the package installed, the same tap starts a
            // send intent limited to that package.
            shadowOf(screen.getPackageManager()).installPackage(app);
            screen.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals(packages[i], sent.getPackage());
            assertSendsPicture(path, sent);
        }
    }

    @Test
    public void appButtonsSendToInstalledAppsAndToastOtherwise() {
        assertAppButtonsSend(save, path);
    }

    @Test
    public void upArrowGoesHomeAndLetsGoOfThePicture() {
        // A non-null bitmap is set first, so the null check below shows that the up arrow clears
        // it.
        ImageItem.currentBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(save).clickMenuItem(android.R.id.home);
        assertTrue(save.isFinishing());
        assertNull(ImageItem.currentBitmap);
        // peekNextStartedActivity leaves the intent queued, so AppFlow.next can still take it; the
        // intent carries FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((shadowOf(save).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        AppFlow.next(save, Main_Activity.class);
    }

    @Test
    public void shareOpensAChooserWithThePicture() {
        // Share wraps the picture intent in a chooser, so the picture checks run on its
        // EXTRA_INTENT.
        save.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSendsPicture(path, chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void myCreationsOpensTheGridAndClosesTheSaveScreen() {
        save.findViewById(R.id.mycreation).performClick();
        assertTrue(save.isFinishing());
        AppFlow.next(save, My_Creation_Grid_Activity.class);
    }

    @Test
    public void menuSendsShareAppMoreAppsAndRateUs() {
        Toolbar toolbar = save.findViewById(R.id.toolbar);
        // Menu items are fired through the toolbar's menu, and each started activity is taken off
        // the queue before the next item.
        toolbar.getMenu().performIdentifierAction(R.id.share_app, 0);
        Intent shareApp = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shareApp.getAction());
        assertEquals(AppLinks.shareText + AppLinks.rateAppUrl, shareApp.getStringExtra(Intent.EXTRA_TEXT));

        toolbar.getMenu().performIdentifierAction(R.id.moreapp, 0);
        assertEquals(Uri.parse(AppLinks.moreAppUrl), shadowOf(save).getNextStartedActivity().getData());
        toolbar.getMenu().performIdentifierAction(R.id.rate_us, 0);
        assertEquals(Uri.parse(AppLinks.rateAppUrl), shadowOf(save).getNextStartedActivity().getData());
    }

    @Test
    public void nativeAdFillsItsPlace() {
        FrameLayout place = save.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, place.getChildCount());
        assertTrue(place.getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals("Ad", ((TextView) place.findViewById(R.id.ad_headline)).getText().toString());
        // The native container llnative is visible once the ad fills the placeholder.
        assertEquals(View.VISIBLE, save.findViewById(R.id.llnative).getVisibility());
    }
}
