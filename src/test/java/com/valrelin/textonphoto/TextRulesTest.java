/*
 * Checks, under Robolectric, the editor's text-fitting rules and the horizontal colour list's tap
 * handling. Three tests drive the fit checker directly or through a laid-out view, and expect
 * checkFit to return -1 when the text fits the box and 1 when it doesn't. The fourth test drags
 * the list and then taps a child to see which position the click listener reports. Each test uses
 * the activity built for its own test instance. layout() makes sizes current before any assertion.
 */
package com.valrelin.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import app.text.widget.ColorAdapter;
import app.text.widget.TextFitChecker;

import com.valrelin.textonphoto.text.AutoFitEditText;
import com.valrelin.textonphoto.text.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The text editor's fitting and list rules. */
@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void oneLineFitsWhenTheBoxHoldsItsWidthAndOneLine() {
        AutoFitEditText view = new AutoFitEditText(activity, null);
        view.setMaxLines(1);
        view.setText("Hello there");
        TextFitChecker checker = new TextFitChecker(view);
        // The result is ignored, and the paint is read only after this check at size 30, so the
        // width and line height below come from that state.
        checker.checkFit(30, new RectF());
        float width = AutoFitEditText.paintOf(view).measureText("Hello there");
        float line = AutoFitEditText.paintOf(view).getFontSpacing();
        // With one spare pixel each way the text fits; two pixels short in either width or height
        // is expected to fail.
        assertEquals(-1, checker.checkFit(30, new RectF(0, 0, width + 1, line + 1)));
        assertEquals(1, checker.checkFit(30, new RectF(0, 0, width - 2, line + 1)));
        assertEquals(1, checker.checkFit(30, new RectF(0, 0, width + 1, line - 2)));
    }

    @Test
    public void severalLinesMustStayWithinTheLineLimit() {
        AutoFitEditText view = new AutoFitEditText(activity, null);
        view.setText("one two three four five six");
        // The width limit matches the 120-wide box, so the text must wrap within it.
        view.widthLimit = 120;
        TextFitChecker checker = new TextFitChecker(view);
        RectF big = new RectF(0, 0, 120, 10000);
        view.setMaxLines(2);
        // The test expects six words at size 30 and width 120 to need more than two lines.
        assertEquals(1, checker.checkFit(30, big));
        view.setMaxLines(10);
        assertEquals(-1, checker.checkFit(30, big));
        // The bounds of the last check must stay within the width but be taller than two lines.
        assertTrue(checker.bounds.right <= 120 && checker.bounds.bottom > 2 * AutoFitEditText.paintOf(view).getFontSpacing());
    }

    @Test
    public void autoFitPicksTheLargestSizeThatFits() {
        AutoFitEditText view = new AutoFitEditText(activity, null);
        view.maxTextSize = 60;
        activity.setContentView(view, new FrameLayout.LayoutParams(300, 120));
        view.setText("Hi");
        layout(view);
        // "Hi" fits at the cap, so the size is exactly maxTextSize.
        assertEquals(60f, view.getTextSize(), 0f);

        view.setText("A much longer text that has to wrap over several lines");
        layout(view);
        int size = (int) view.getTextSize();
        assertTrue(size < 60);
        // The height is the 120 px layout minus the top and bottom compound padding.
        RectF box = new RectF(0, 0, view.widthLimit, 120 - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom());
        // The chosen size is the largest: it fits, and one more does not.
        assertEquals(-1, view.sizeTester.checkFit(size, box));
        assertEquals(1, view.sizeTester.checkFit(size + 1, box));
    }

    @Test
    public void aTapAfterAScrollReportsThePositionUnderTheFinger() {
        String[] colours = new String[20];
        java.util.Arrays.fill(colours, "#FF0000");
        HorizontalListView list = new HorizontalListView(activity, null);
        list.setAdapter(new ColorAdapter(activity, colours));
        int[] clicked = {-1};
        list.setOnItemClickListener((AdapterView<?> parent, android.view.View v, int position, long id) -> clicked[0] = position);
        activity.setContentView(list, new FrameLayout.LayoutParams(300, 50));
        layout(list);
        int item = list.getChildAt(0).getWidth();

        int[] at = new int[2];
        list.getLocationOnScreen(at);
        int y = at[1] + 25;
        // Drag left by two and a half items, then hold still before lifting.
        TextEditorTest.touch(list, MotionEvent.ACTION_DOWN, at[0] + 250, y, 0);
        TextEditorTest.touch(list, MotionEvent.ACTION_MOVE, at[0] + 200, y, 20);
        // With 100 px items, item * 5 / 2 is 250, so the finger ends at the list's left edge.
        TextEditorTest.touch(list, MotionEvent.ACTION_MOVE, at[0] + 250 - item * 5 / 2, y, 40);
        // Waiting 960 ms with no movement comes before the lift.
        TextEditorTest.touch(list, MotionEvent.ACTION_MOVE, at[0] + 250 - item * 5 / 2, y, 1000);
        TextEditorTest.touch(list, MotionEvent.ACTION_UP, at[0] + 250 - item * 5 / 2, y, 1010);
        layout(list);
        // The scroll offset equals the drag distance.
        assertEquals(item * 5 / 2, list.nextX);

        // The first item whole on screen is item 3, starting half an item in.
        TextEditorTest.tap(list, list.getChildAt(1));
        assertEquals(3, clicked[0]);
    }

    /**
     * Requests a layout, then lets pending work run so that measurements and child positions are
     * up to date.
     */
    private static void layout(android.view.View view) {
        view.requestLayout();
        AppFlow.idle();
    }
}
