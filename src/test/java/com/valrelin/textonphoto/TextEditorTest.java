/*
 * Robolectric tests reach the text editor the way a user does, through home, the photo sheet's
 * frame choice and the photo editor's text button, then drive its tabs, pickers, seek bars and
 * toolbar. Values travel both ways as intent extras: the photo editor passes an earlier result
 * back in when existing text is edited, and save returns the text, font, colours and alphas as its
 * result. Taps on the horizontal lists are built as raw touch events, followed by advancing the
 * main looper. The colour pickers are driven by one touch on their saturation square and their OK
 * button. The editor field is set by openFromEditor and reused later to reopen the text screen.
 */
package com.valrelin.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import com.valrelin.textonphoto.text.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The text editor, opened from the photo editor's "text" button. */
@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {
    private Edit_Photo_Activity editor;

    /** Home, photo select, frame, then the editor's text button. */
    private Text_Activity openFromEditor() {
        Main_Activity home = AppFlow.launch();
        home.findViewById(R.id.photoselect).performClick();
        // The sheet is the latest dialog after photo select, and its frame choice leads to the
        // photo editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.cropimage).performClick();
        editor = AppFlow.next(home, Edit_Photo_Activity.class);
        editor.findViewById(R.id.ictext).performClick();
        return AppFlow.next(editor, Text_Activity.class);
    }

    /** Touches the screen at the middle of view: press, release, and waits for the tap to count. */
    static void tap(View target, View touched) {
        int[] at = new int[2];
        touched.getLocationOnScreen(at);
        // Both events land at the middle of the touched view, computed from its on-screen
        // location, and are dispatched to target.
        touch(target, MotionEvent.ACTION_DOWN, at[0] + touched.getWidth() / 2, at[1] + touched.getHeight() / 2, 0);
        // The up event is stamped 50 ms after the down, a short press, and the looper then runs
        // 500 ms of delayed work.
        touch(target, MotionEvent.ACTION_UP, at[0] + touched.getWidth() / 2, at[1] + touched.getHeight() / 2, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void touch(View target, int action, float x, float y, long later) {
        long now = SystemClock.uptimeMillis();
        // Down time is now and event time is later ms after it, with no meta state.
        MotionEvent event = MotionEvent.obtain(now, now + later, action, x, y, 0);
        target.dispatchTouchEvent(event);
        // The event is returned to the pool once dispatched, since nothing uses it again.
        event.recycle();
    }

    /** Opens a tab and taps item position of its list. */
    private static void pick(Text_Activity text, int tab, int list, int position) {
        text.findViewById(tab).performClick();
        AppFlow.idle();
        HorizontalListView view = text.findViewById(list);
        // Position indexes the list's child views, which matches the item position while the list
        // is unscrolled.
        tap(view, view.getChildAt(position));
    }

    /** Opens a picker, drags its square to the top right (full saturation and value) and presses OK. */
    private static void pickRed(Text_Activity text, int picker) {
        text.findViewById(picker).performClick();
        AppFlow.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The event goes straight to the saturation square, so its coordinates are in that view's
        // space: 10000 lies past its right edge and -10 above its top.
        touch(dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri), MotionEvent.ACTION_DOWN, 10000, -10, 0);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
    }

    @Test
    public void reopensWithTheValuesItWasGiven() {
        // The first text screen is closed unsaved; a hand-built result is then delivered to the
        // photo editor as if that screen had returned it.
        openFromEditor().finish();
        Intent result = new Intent().putExtra("text", "Hi").putExtra("fontName", "fonts/font2.ttf")
                .putExtra("tColor", Color.RED).putExtra("tAlpha", 40).putExtra("shadowColor", Color.BLUE)
                .putExtra("shadowProg", 7).putExtra("bgDrawable", "btxt3").putExtra("bgColor", Color.GREEN)
                .putExtra("bgAlpha", 51);
        // receiveResult needs the intent the photo editor started for result, taken here with
        // peek.
        shadowOf(editor).receiveResult(shadowOf(editor).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        // editSelectedText opens a new text screen carrying those values, so each extra should
        // show up on its view.
        editor.editSelectedText();
        Text_Activity text = AppFlow.next(editor, Text_Activity.class);

        assertEquals("Hi", text.editText.getText().toString());
        assertEquals(Color.RED, text.editText.getCurrentTextColor());
        // tAlpha 40 shows as alpha 0.4, and bgAlpha 51 below shows as 0.2, that is 51 / 255.
        assertEquals(0.4f, text.editText.getAlpha(), 0.01f);
        assertEquals(Color.BLUE, text.editText.getShadowColor());
        assertEquals(7f, text.editText.getShadowRadius(), 0.01f);
        assertEquals("fonts/font2.ttf", text.fontName);
        // The font name from the extras loads a typeface other than the default.
        assertFalse(text.editText.getTypeface() == null || text.editText.getTypeface().equals(android.graphics.Typeface.DEFAULT));
        assertEquals(View.VISIBLE, text.bgImage.getVisibility());
        // The background bitmap is sized to the text box, with its width matching the EditText.
        assertEquals(text.editText.getWidth(), ((BitmapDrawable) text.bgImage.getDrawable()).getBitmap().getWidth());
        assertEquals(Color.GREEN, ((ColorDrawable) text.bgImage.getBackground()).getColor());
        assertEquals(0.2f, text.bgImage.getAlpha(), 0.01f);
        int chosen = text.getColor(R.color.Bottom_Button_Color);
        // The keyboard button is tinted with Bottom_Button_Color in MULTIPLY mode.
        assertEquals(new PorterDuffColorFilter(chosen, PorterDuff.Mode.MULTIPLY), text.keyboardButton.getColorFilter());

        // The hint shows only while the text is empty: hidden with Hi, shown after clearing,
        // hidden again after one letter.
        assertEquals(View.GONE, text.hintText.getVisibility());
        text.editText.setText("");
        assertEquals(View.VISIBLE, text.hintText.getVisibility());
        text.editText.append("a");
        assertEquals(View.GONE, text.hintText.getVisibility());
    }

    @Test
    public void toolsStyleTheText() {
        Text_Activity text = openFromEditor();
        // tabs and panels are parallel, so opening tab t must show panel t alone; the background
        // panel sits behind the ivalign tab.
        int[] tabs = {R.id.lay_txtcolor, R.id.lay_txtshadow, R.id.ivalign, R.id.lay_txtfont};
        View[] panels = {text.colorRel, text.shadowRel, text.bgRel, text.fontGridRel};
        for (int t = 0; t < tabs.length; t++) {
            text.findViewById(tabs[t]).performClick();
            for (int p = 0; p < panels.length; p++) {
                assertEquals(p == t ? View.VISIBLE : View.GONE, panels[p].getVisibility());
            }
        }

        // The idle lets the font grid lay out its children before item 2 is clicked.
        AppFlow.idle();
        GridView fonts = text.fontGridView;
        // The clicked font is the entry at the same index in fonts_array.
        fonts.performItemClick(fonts.getChildAt(2), 2, 0);
        assertEquals(text.getResources().getStringArray(R.array.fonts_array)[2], text.fontName);

        // The pickers open on white text, a black shadow and a black background: hue 0, so red.
        pickRed(text, R.id.color_picker1);
        assertEquals(Color.RED, text.editText.getCurrentTextColor());
        // After the picker, a palette tap replaces the colour with colorPalette[4], parsed from
        // its string.
        pick(text, R.id.lay_txtcolor, R.id.color_listview1, 4);
        assertEquals(Color.parseColor(text.colorPalette[4]), text.editText.getCurrentTextColor());

        pickRed(text, R.id.color_picker2);
        assertEquals(Color.RED, text.editText.getShadowColor());
        pick(text, R.id.lay_txtshadow, R.id.color_listview2, 5);
        assertEquals(Color.parseColor(text.colorPalette[5]), text.editText.getShadowColor());

        pickRed(text, R.id.color_picker3);
        assertEquals(Color.RED, ((ColorDrawable) text.bgImage.getBackground()).getColor());
        assertEquals(View.VISIBLE, text.bgImage.getVisibility());
        // The background palette also sets the colour of bgImage, which the picker has already
        // made visible.
        pick(text, R.id.ivalign, R.id.color_listview3, 3);
        assertEquals(Color.parseColor(text.colorPalette[3]), ((ColorDrawable) text.bgImage.getBackground()).getColor());

        // Choosing background item 2 names it btxt2 and sizes its bitmap to the text box height.
        pick(text, R.id.ivalign, R.id.listview, 2);
        assertEquals("btxt2", text.bgDrawable);
        assertEquals(text.editText.getHeight(), ((BitmapDrawable) text.bgImage.getDrawable()).getBitmap().getHeight());
        // None resets the drawable name to 0 and the colour to 0, and hides the image.
        text.findViewById(R.id.txt_bg_none).performClick();
        assertEquals(View.GONE, text.bgImage.getVisibility());
        assertEquals("0", text.bgDrawable);
        assertEquals(0, text.bgColor);

        ((SeekBar) text.findViewById(R.id.seekBar1)).setProgress(50);
        ((SeekBar) text.findViewById(R.id.seekBar2)).setProgress(12);
        ((SeekBar) text.findViewById(R.id.seekBar3)).setProgress(51);
        // seekBar1 at 50 gives text alpha 0.5, seekBar2 at 12 a shadow radius of 12, and seekBar3
        // at 51 a background alpha of 0.2, that is 51 / 255.
        assertEquals(0.5f, text.editText.getAlpha(), 0.01f);
        assertEquals(12f, text.editText.getShadowRadius(), 0.01f);
        assertEquals(0.2f, text.bgImage.getAlpha(), 0.01f);
        AppFlow.screenshot(text);
    }

    @Test
    public void saveReturnsTheTextAndCloseReturnsNothing() {
        Text_Activity empty = openFromEditor();
        Toolbar toolbar = empty.findViewById(R.id.toolbar);
        // Saving with no text leaves the screen open.
        toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        assertFalse(empty.isFinishing());

        // The close control is found as any ImageButton child of the toolbar; clicking it finishes
        // the screen with no result intent.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(empty.isFinishing());
        assertNull(shadowOf(empty).getResultIntent());

        // The editor field kept by openFromEditor lets a second text screen open without
        // relaunching home.
        editor.findViewById(R.id.ictext).performClick();
        Text_Activity text = AppFlow.next(editor, Text_Activity.class);
        // Leading and trailing spaces are trimmed and the newline becomes a space, giving Hello
        // world.
        text.editText.setText("  Hello\nworld ");
        ((Toolbar) text.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Intent result = shadowOf(text).getResultIntent();
        assertEquals("Hello world", result.getStringExtra("text"));
        // Untouched controls return their starting values: tColor -1 is opaque white, tAlpha 100,
        // shadowProg 5 and bgAlpha 0.
        assertEquals(-1, result.getIntExtra("tColor", 0));
        assertEquals(100, result.getIntExtra("tAlpha", 0));
        assertEquals(5, result.getIntExtra("shadowProg", 0));
        // The default of -1 makes a missing bgAlpha fail instead of passing as 0.
        assertEquals(0, result.getIntExtra("bgAlpha", -1));
    }
}
