/*
 * Tests the My creations grid by walking from the home screen through AppFlow. Pictures are
 * written with SaveScreenTest.savePicture, the grid is opened by clicking the home screen's
 * button, and then its adapter, toasts and started intents are checked. Each test launches its own
 * home screen and sets the storage state before the grid opens, so what the grid lists depends
 * only on what that test saved.
 */
package com.valrelin.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import app.ui.handlers.model.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

/** My creations, opened from home as the app does, over pictures saved by the editor's routine. */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    /**
     * Runs before every test, so each one starts from the storage state that
     * SaveScreenTest.mountStorage sets.
     */
    @Before
    public void mountStorage() {
        SaveScreenTest.mountStorage();
    }

    /**
     * Clicks the home screen's My creations button and builds a new grid from the intent that
     * click started, so each call reads the files as they are now. AppFlow.next fails if the click
     * started some other screen.
     */
    private static My_Creation_Grid_Activity openGrid(Main_Activity home) {
        home.findViewById(R.id.mycreations).performClick();
        return AppFlow.next(home, My_Creation_Grid_Activity.class);
    }

    @Test
    public void listsEverySavedFileAndNoneWhenEmpty() {
        Main_Activity home = AppFlow.launch();
        // The empty grid is checked before any picture exists, so the count of two below covers
        // only the two files saved after it.
        assertEquals(0, ((GridView) openGrid(home).findViewById(R.id.gvalbum)).getAdapter().getCount());

        String first = SaveScreenTest.savePicture(home, "first");
        String second = SaveScreenTest.savePicture(home, "second");
        ListAdapter cells = ((GridView) openGrid(home).findViewById(R.id.gvalbum)).getAdapter();
        assertEquals(2, cells.getCount());
        // Compared as sets, because the test does not fix the order in which the grid lists the
        // two files.
        assertEquals(new HashSet<>(Arrays.asList(first, second)), new HashSet<>(Arrays.asList(cells.getItem(0), cells.getItem(1))));
    }

    @Test
    public void withNoStorageItSaysSoAndListsNothing() {
        Main_Activity home = AppFlow.launch();
        // Unmounted only after launch, so the home screen opens normally and only the grid meets
        // the missing storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        My_Creation_Grid_Activity grid = openGrid(home);
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((GridView) grid.findViewById(R.id.gvalbum)).getAdapter().getCount());
    }

    @Test
    public void tapOpensThePictureWhoseButtonsSendItAndBackClosesIt() {
        Main_Activity home = AppFlow.launch();
        String path = SaveScreenTest.savePicture(home, home.getString(R.string.app_name));
        My_Creation_Grid_Activity grid = openGrid(home);
        ((GridView) grid.findViewById(R.id.gvalbum)).getChildAt(0).performClick();

        View_Share_Photo_Activity photo = AppFlow.next(grid, View_Share_Photo_Activity.class);
        assertEquals(path, photo.getIntent().getStringExtra("ImagePath"));
        assertNotNull(((ImageView) photo.findViewById(R.id.ivphoto)).getDrawable());

        photo.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        SaveScreenTest.assertSendsPicture(path, chooser.getParcelableExtra(Intent.EXTRA_INTENT));
        SaveScreenTest.assertAppButtonsSend(photo, path);

        photo.findViewById(R.id.back).performClick();
        assertTrue(photo.isFinishing());
    }

    @Test
    public void backFromTheGridGoesHomeAndLetsGoOfThePicture() {
        Main_Activity home = AppFlow.launch();
        My_Creation_Grid_Activity grid = openGrid(home);
        // A bitmap is set just before back, so finding null afterwards shows that the back press
        // cleared it.
        ImageItem.currentBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        grid.onBackPressed();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(grid.isFinishing());
        assertNull(ImageItem.currentBitmap);
    }
}
