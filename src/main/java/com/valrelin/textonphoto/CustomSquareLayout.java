package com.valrelin.textonphoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Frame whose measured height follows its width times heightRatio, optionally capped by maxHeight;
 * -1 means no cap.
 */
public class CustomSquareLayout extends FrameLayout {

    public int maxHeight = -1;
    public float heightRatio = 0f;

    public CustomSquareLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Read from the layout XML with no namespace; a missing attribute gives 1, a square.
        this.heightRatio = attrs.getAttributeFloatValue(null, "heightRatio", 1);
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        for (int i = 0; i < getChildCount(); i++) {
            final ViewGroup.LayoutParams layoutParams = getChildAt(i).getLayoutParams();
            // Children asking for match_parent (-1) get the frame's current height as a fixed
            // pixel value, so later size changes keep the old value.
            if ((layoutParams).height == -1) {
                layoutParams.height = (b - t);
            }
        }
        super.onLayout(changed, l, t, r, b);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the incoming specs before this view overrides its own
        // size, so they may not match the final height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Rounds up, e.g. width 1080 with ratio 0.75 gives 810.
        int height = (int) Math.ceil(heightRatio * width);
        if (maxHeight != -1 && height > maxHeight) height = maxHeight;
        setMeasuredDimension(width, height);
    }
}
