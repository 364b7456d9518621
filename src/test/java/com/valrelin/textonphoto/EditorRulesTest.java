/*
 * Checks editor rules on overlays and on saving, each kept as far from the full flow as it can be.
 * The two drag listeners are attached to a bare View, a BorderedImageView is built and laid out by
 * hand, and only the save-size test opens the editor through EditorTest.openOnPhoto. Touches go
 * straight to the view's dispatchTouchEvent, in the view's own coordinates.
 */
package com.valrelin.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.ui.handlers.gesture.TextInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;

import view.gesture.BitmapTouchListener;
import view.gesture.BorderedImageView;
import view.gesture.GestureTouchListener;

/** The editor's rules: how a released overlay snaps, which touches a text lets through, how big a save is. */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns whether the view, or a child it passed the event to, consumed the touch. False means
     * the touch falls through to whatever lies below.
     */
    private static boolean touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void releaseSnapsWithinFiveDegreesOfZeroNinetyAndOneEighty() {
        // Each pair is {start rotation, rotation expected after release}. 87 is 3 from 90 and
        // snaps, and -5 is exactly 5 from 0 and still snaps. 45 stays put, and so does 100, which
        // is 10 from 90.
        float[][] turns = {{87, 90}, {-93, -90}, {176, 180}, {-178, -180}, {4, 0}, {-5, 0}, {45, 45}, {100, 100}};
        for (View.OnTouchListener listener : new View.OnTouchListener[]{new GestureTouchListener(), new BitmapTouchListener()}) {
            for (float[] turn : turns) {
                View view = new View(context);
                view.setRotation(turn[0]);
                view.setOnTouchListener(listener);
                touch(view, MotionEvent.ACTION_DOWN, 1, 1);
                touch(view, MotionEvent.ACTION_UP, 1, 1);
                assertEquals(turn[1], view.getRotation(), 0.001f);
            }
        }
    }

    @Test
    public void aTextLetsThroughTouchesOnItsClearPixelsUnlessSelected() {
        BorderedImageView text = new BorderedImageView(context);
        TextInfo info = new TextInfo();
        info.width = 200;
        info.height = 100;
        info.text = "Hi";
        // An empty font name takes the default-font branch of setTextInfo, and "0" leaves the
        // background without tiles.
        info.fontName = "";
        info.textColor = Color.BLACK;
        info.textAlpha = 100;
        info.bgDrawable = "0";
        text.setTextInfo(info);
        // Measured and laid out by hand to the 200 by 100 box, because the view is never attached
        // to a window and inkOf needs a drawn size.
        text.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        text.layout(0, 0, 200, 100);
        Point ink = EditorTest.inkOf(text);

        // A press on a clear pixel goes to what lies below, and so does the drag it starts.
        assertFalse(touch(text, MotionEvent.ACTION_DOWN, 1, 1));
        assertFalse(touch(text, MotionEvent.ACTION_MOVE, ink.x, ink.y));
        assertFalse(touch(text, MotionEvent.ACTION_UP, ink.x, ink.y));
        assertFalse(text.getBorderVisbilty());

        // The same press on a drawn pixel is consumed and selects the text, which the visible
        // border shows.
        assertTrue(touch(text, MotionEvent.ACTION_DOWN, ink.x, ink.y));
        assertTrue(text.getBorderVisbilty());
        touch(text, MotionEvent.ACTION_UP, ink.x, ink.y);
        // Once selected, the whole box takes the touch.
        assertTrue(touch(text, MotionEvent.ACTION_DOWN, 1, 1));
    }

    @Test
    @Config(qualifiers = "w1300dp-h1700dp")
    public void saveScalesSmallCapturesUpToAThousandOnTheLongerSideAndKeepsLargeOnes() throws IOException {
        Edit_Photo_Activity editor = EditorTest.openOnPhoto();
        View frame = editor.findViewById(R.id.main_frm);
        // Each row is {frame width, frame height, saved width, saved height}. 600 by 800 has 800
        // as its longer side, so it is scaled by 1000/800 = 1.25 to 750 by 1000. 1200 by 900 is
        // already over a thousand and is kept as it is.
        int[][] sizes = {{600, 800, 750, 1000}, {800, 600, 1000, 750}, {1200, 900, 1200, 900}};
        for (int[] size : sizes) {
            frame.layout(0, 0, size[0], size[1]);
            ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
            Intent saveScreen = shadowOf(editor).getNextStartedActivity();
            BitmapFactory.Options saved = EditorTest.boundsOf(new File(saveScreen.getStringExtra("ImagePath")));
            assertEquals(size[2], saved.outWidth);
            assertEquals(size[3], saved.outHeight);
        }
    }
}
