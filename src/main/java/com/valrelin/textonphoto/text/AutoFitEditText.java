package com.valrelin.textonphoto.text;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import app.text.widget.TextFitChecker;

/**
 * An EditText that shows its text at the largest size, between 8 px and the size set in the
 * layout, at which the whole text fits inside the box. The size is chosen again whenever the text
 * or the box changes.
 */
public class AutoFitEditText extends EditText {

    /** Tells whether the text fits the available space at a size: -1 when it fits, 1 when not. */
    public interface SizeTester {
        int checkFit(int size, RectF available);
    }

    public static final int MIN_TEXT_SIZE = 8;

    public float maxTextSize;
    public int widthLimit;
    public final TextPaint paint;
    public final RectF available = new RectF();
    public final SizeTester sizeTester;

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once here, because setTextSize in fitText changes getTextSize; reading it later
        // would lower the ceiling each time.
        maxTextSize = getTextSize();
        // A separate copy of the view's paint, so sizes set on it do not change the paint the view
        // draws with.
        paint = new TextPaint(getPaint());
        // Assigned last: fitText takes a non-null sizeTester to mean that maxTextSize and paint
        // are ready.
        sizeTester = new TextFitChecker(this);
    }

    public static TextPaint paintOf(AutoFitEditText view) {
        return view.paint;
    }

    public static int widthLimitOf(AutoFitEditText view) {
        return view.widthLimit;
    }

    public static float spacingMultOf(AutoFitEditText view) {
        return view.getLineSpacingMultiplier();
    }

    public static float spacingAddOf(AutoFitEditText view) {
        return view.getLineSpacingExtra();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    /** Sets the largest whole size in px that fits, found by a binary search. */
    public void fitText() {
        // The constructor of TextView sets the text before the fields here exist.
        if (sizeTester == null) {
            return;
        }
        // Kept in a field so that widthLimitOf can return it.
        widthLimit = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int heightLimit = getMeasuredHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Before the first measure both limits are 0, and no size is chosen.
        if (widthLimit <= 0 || heightLimit <= 0) {
            return;
        }
        // The typeface may have changed since the last search.
        paint.set(getPaint());
        available.set(0, 0, widthLimit, heightLimit);
        // If nothing fits, or maxTextSize is below 8, the size stays 8; with a maximum of 40 the
        // first try is 24.
        int low = MIN_TEXT_SIZE, high = (int) maxTextSize, best = MIN_TEXT_SIZE;
        while (low <= high) {
            // Unsigned shift halves the sum without overflowing low + high.
            int size = (low + high) >>> 1;
            if (sizeTester.checkFit(size, available) < 0) {
                best = size;
                low = size + 1;
            } else {
                high = size - 1;
            }
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
    }
}
