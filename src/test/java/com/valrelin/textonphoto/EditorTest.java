/*
 * Drives the photo editor as a user would. openOnPhoto reaches it from the home screen with a
 * solid 60 by 60 photo; the helpers below open tool strips, tap cells, send touches through the
 * window and read back pixels. Each test then checks what the editor shows or writes. The text
 * tests take the intent the editor started for a result, run the text editor screen on it and hand
 * that screen's result back. settle runs the main looper between steps, so lists and overlays are
 * laid out before they are read.
 */
package com.valrelin.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.AppSettings;
import app.ui.handlers.model.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;

import view.gesture.BorderedImageView;
import view.gesture.BorderedView;

/** The photo editor, reached from the home screen as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * A colour with distinct red, green and blue parts, so a single pixel tells a grey result from
     * an unchanged photo.
     */
    static final int PHOTO_COLOUR = Color.rgb(200, 120, 40);

    /** Opens the editor on a photo, with the state the home screen's crop flow leaves. */
    static Edit_Photo_Activity openOnPhoto() {
        // Mounted before launch so that saving has storage to write to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Main_Activity home = AppFlow.launch();
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO_COLOUR);
        ImageItem.currentBitmap = photo;
        AppSettings.mode = 1;
        // The editor is started straight from the home screen, and AppFlow.next then builds it
        // from that started intent.
        home.startActivity(new Intent(home.getApplicationContext(), Edit_Photo_Activity.class));
        return AppFlow.next(home, Edit_Photo_Activity.class);
    }

    /** Runs the main looper through a few frames, so lists and overlays get laid out. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static RecyclerView openStrip(Edit_Photo_Activity editor, int button) {
        editor.findViewById(button).performClick();
        settle();
        return editor.findViewById(R.id.rvselect);
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns only cells that are bound and
     * laid out. A cell that holds a sticker image takes the click on that image; any other cell
     * takes it on the whole cell.
     */
    static void tap(RecyclerView strip, int position) {
        strip.scrollToPosition(position);
        settle();
        View cell = strip.findViewHolderForAdapterPosition(position).itemView;
        View sticker = cell.findViewById(R.id.myimgSticker);
        (sticker != null ? sticker : cell).performClick();
        settle();
    }

    /** Sends a touch at (x, y) of view through the window, as a finger would. */
    static boolean touch(View view, int action, float x, float y, long time) {
        // Shifts the view's own coordinates by its place on screen and dispatches at the root
        // view. The event then passes every parent on its way down, as a real finger's event does,
        // instead of reaching the view directly.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        MotionEvent event = MotionEvent.obtain(time, time, action, at[0] + x, at[1] + y, 0);
        return view.getRootView().dispatchTouchEvent(event);
    }

    /** A point where the view draws something. */
    static Point inkOf(View view) {
        // Draws the view into a bitmap of its own size. This fails for a view of zero width or
        // height, so the view must be laid out first.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                // Rows are scanned from the top, each from left to right, and the first pixel that
                // is not fully transparent black is returned. Opaque black text counts, because
                // its alpha makes the pixel non-zero.
                if (drawn.getPixel(x, y) != 0) return new Point(x, y);
            }
        }
        throw new AssertionError("nothing drawn");
    }

    static BitmapFactory.Options boundsOf(File picture) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is read: outWidth, outHeight and outMimeType are filled in without
        // decoding any pixels.
        bounds.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(picture)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        return bounds;
    }

    static int shownPixel(Edit_Photo_Activity editor) {
        // The photo is one solid colour, so any pixel inside it, such as (30, 30), shows what was
        // done to the whole photo.
        return ((BitmapDrawable) editor.resultView.getDrawable()).getBitmap().getPixel(30, 30);
    }

    static ViewGroup overlays(Edit_Photo_Activity editor) {
        return editor.findViewById(R.id.txt_stkr_rel);
    }

    @Test
    public void modeOneShowsTheHomePhotoAndModeTwoTheFrameWithoutTheEffectBar() {
        Edit_Photo_Activity editor = openOnPhoto();
        assertEquals(PHOTO_COLOUR, shownPixel(editor));
        assertTrue(editor.findViewById(R.id.llefectshow).isShown());

        Main_Activity home = AppFlow.launch();
        // Mode two is reached here through the home screen's photo dialog and its crop button,
        // with frameIndex set to 3 beforehand. The test expects that index to show drawable fr4.
        AppSettings.frameIndex = 3;
        home.findViewById(R.id.photoselect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cropimage).performClick();
        editor = AppFlow.next(home, Edit_Photo_Activity.class);
        Bitmap frame = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivframe)).getDrawable()).getBitmap();
        assertTrue(frame.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.fr4)));
        assertEquals(View.GONE, editor.findViewById(R.id.llefectshow).getVisibility());
        for (int tool : new int[] {R.id.icbackground, R.id.icsticker, R.id.icabc, R.id.icsparkle, R.id.ictext}) {
            assertTrue(editor.findViewById(tool).isShown());
        }
        editor.findViewById(R.id.ictext).performClick();
        // A single word in frame mode must not be broken across lines. BorderedImageView's
        // auto-size limit keeps this by fitting the widest word to the box.
        writeText(editor, "World");
        BorderedImageView shown = (BorderedImageView) overlays(editor).getChildAt(0);
        assertEquals(1, shown.textView.getLineCount());
    }

    @Test
    public void effectsListTwentyOneFiltersAndEachShowsThePhotoThroughIt() {
        Edit_Photo_Activity editor = openOnPhoto();
        RecyclerView strip = openStrip(editor, R.id.iceffect);
        assertEquals(21, strip.getAdapter().getItemCount());

        // Cell 4 must give a grey pixel, with equal red, green and blue, and cell 0 must bring
        // back the untouched photo colour.
        tap(strip, 4);
        int grey = shownPixel(editor);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        tap(strip, 0);
        assertEquals(PHOTO_COLOUR, shownPixel(editor));
        tap(strip, 8);
        // Cell 8's expected pixel is worked out outside the editor: the pf2 bitmap is handed to a
        // d_2, and PHOTO_COLOUR is passed through it.
        d.a.a.a.a.d_2 preset = new d.a.a.a.a.d_2();
        preset.a(BitmapFactory.decodeResource(editor.getResources(), R.drawable.pf2));
        assertEquals(preset.a(PHOTO_COLOUR), shownPixel(editor));
    }

    @Test
    public void framesListTwentySixAndATapPutsTheFrameOverThePhoto() {
        Edit_Photo_Activity editor = openOnPhoto();
        RecyclerView strip = openStrip(editor, R.id.icbackground);
        assertEquals(26, strip.getAdapter().getItemCount());
        tap(strip, 2);
        Bitmap frame = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivframe)).getDrawable()).getBitmap();
        assertTrue(frame.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.fr3)));
        // The frame is checked in ivframe, and the shown photo pixel must stay unchanged
        // underneath it.
        assertEquals(PHOTO_COLOUR, shownPixel(editor));
    }

    @Test
    public void stickerPalettesListTheirsAndATapAddsAnOverlayThatADragMoves() {
        Edit_Photo_Activity editor = openOnPhoto();
        int[][] palettes = {{R.id.icsticker, 55}, {R.id.icabc, 158}, {R.id.icsparkle, 67}};
        for (int[] palette : palettes) {
            RecyclerView strip = openStrip(editor, palette[0]);
            assertEquals(palette[1], strip.getAdapter().getItemCount());
            // Cell 1 of each palette adds one overlay, so the three palettes leave three children,
            // the last one from the sparkle palette.
            tap(strip, 1);
        }
        ViewGroup overlays = overlays(editor);
        assertEquals(3, overlays.getChildCount());
        View sticker = overlays.getChildAt(2);
        assertTrue(sticker instanceof BorderedView);

        long t = SystemClock.uptimeMillis();
        // A drag from (20, 20) to (50, 40) must move the sticker 30 across and 20 down. The 20 ms
        // steps keep the events in time order.
        touch(sticker, MotionEvent.ACTION_DOWN, 20, 20, t);
        touch(sticker, MotionEvent.ACTION_MOVE, 50, 40, t + 20);
        touch(sticker, MotionEvent.ACTION_UP, 50, 40, t + 40);
        assertEquals(30f, sticker.getTranslationX(), 0.01f);
        assertEquals(20f, sticker.getTranslationY(), 0.01f);
    }

    /** Types the text into the text editor that the editor opened, saves it and hands the result back. */
    static Bundle writeText(Edit_Photo_Activity editor, String words) {
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        // Fails unless the editor started the text editor for a result under request code 9082.
        assertEquals(9082, asked.requestCode);
        Text_Activity text = Robolectric.buildActivity(Text_Activity.class, asked.intent).setup().get();
        AppFlow.idle();
        ((EditText) text.findViewById(R.id.auto_fit_edit_text)).setText(words);
        ((Toolbar) text.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        // Delivers the text editor's result code and data to the editor as if that screen had
        // finished. The returned extras are the ones the editor sent, so a caller can check what
        // the editor passed in.
        shadowOf(editor).receiveResult(asked.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        settle();
        return asked.intent.getExtras();
    }

    @Test
    public void textAddsAnOverlayThatADoubleTapReopensAndItsResultReplaces() {
        Edit_Photo_Activity editor = openOnPhoto();
        editor.findViewById(R.id.ictext).performClick();
        writeText(editor, "Hello");
        ViewGroup overlays = overlays(editor);
        assertEquals(1, overlays.getChildCount());
        BorderedImageView shown = (BorderedImageView) overlays.getChildAt(0);
        assertEquals("Hello", shown.textView.getText().toString());

        doubleTap(shown);
        Bundle asked = writeText(editor, "Bye");
        // On reopening, the editor passes the old text and the overlay's position. X comes as an
        // int, hence the 0.5 tolerance against posX.
        assertEquals("Hello", asked.getString("text"));
        assertEquals(shown.getTextInfo().posX, asked.getInt("X"), 0.5f);
        // Still one child: the result replaced the contents of the double-tapped overlay instead
        // of adding another.
        assertEquals(1, overlays.getChildCount());
        assertEquals("Bye", shown.textView.getText().toString());

        // Reopened and closed unsaved, the text stays, and the next text is a new overlay.
        doubleTap(shown);
        ShadowActivity.IntentForResult closed = shadowOf(editor).getNextStartedActivityForResult();
        // A cancelled result with no data stands for the text editor being closed without saving.
        shadowOf(editor).receiveResult(closed.intent, Activity.RESULT_CANCELED, null);
        editor.findViewById(R.id.ictext).performClick();
        writeText(editor, "New");
        assertEquals(2, overlays.getChildCount());
        assertEquals("Bye", shown.textView.getText().toString());
    }

    /** Taps twice where the view draws something, as the double tap that reopens a text. */
    static void doubleTap(View view) {
        // Taps on ink, because an unselected text lets touches on its clear pixels through. The
        // taps are 100 ms apart, inside the platform's usual double-tap timeout.
        Point at = inkOf(view);
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, at.x, at.y, t);
        touch(view, MotionEvent.ACTION_UP, at.x, at.y, t + 50);
        touch(view, MotionEvent.ACTION_DOWN, at.x, at.y, t + 150);
        touch(view, MotionEvent.ACTION_UP, at.x, at.y, t + 200);
    }

    @Test
    public void saveWritesAJpegAndOpensTheSaveScreenAndBackCloses() throws IOException {
        Edit_Photo_Activity editor = openOnPhoto();
        ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        Save_Activity save = AppFlow.next(editor, Save_Activity.class);
        File saved = new File(save.getIntent().getStringExtra("ImagePath"));
        // The picture must land in a folder named after the app, at the top of external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)), saved.getParentFile());
        BitmapFactory.Options bounds = boundsOf(saved);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertNotEquals(0, bounds.outWidth);

        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveThatWritesNothingSaysSoAndOpensNoSaveScreen() throws IOException {
        Edit_Photo_Activity editor = openOnPhoto();
        Menu menu = ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu();
        String cannot = editor.getString(R.string.toast_cannot_save_image);
        // With storage unmounted, the save must show the cannot-save toast and start no save
        // screen.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        menu.performIdentifierAction(R.id.save, 0);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(cannot, ShadowToast.getTextOfLatestToast());

        // A file where the app's folder should be makes the write fail.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Cleared so the toast checked below can only come from the second save.
        ShadowToast.reset();
        // createNewFile returning true shows that the file did not exist yet, so the failure below
        // comes from this test.
        assertTrue(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)).createNewFile());
        menu.performIdentifierAction(R.id.save, 0);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(cannot, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePhotoLayersFillTheFrameAsItsSizeChanges() {
        Edit_Photo_Activity editor = openOnPhoto();
        View frame = editor.findViewById(R.id.main_frm);
        View photo = editor.findViewById(R.id.rlphoto);
        assertEquals(frame.getWidth(), frame.getHeight());
        assertEquals(frame.getHeight(), photo.getHeight());

        // Capping the frame's height at half its square size must make it width by width/2; for
        // example, 1000 wide gives 500 high. The photo layer must follow, and requestLayout with
        // settle runs the new layout pass.
        editor.mainFrame.setMaxHeight(frame.getHeight() / 2);
        frame.requestLayout();
        settle();
        assertEquals(frame.getWidth() / 2, frame.getHeight());
        assertEquals(frame.getHeight(), photo.getHeight());
    }
}
