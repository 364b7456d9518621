/*
 * A FrameLayout whose height is its width times heightRatio, optionally capped by maxHeight, with
 * children measured against that exact size.
 */
package com.valrelin.textonphoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CustomSquareLayout extends FrameLayout {

    /**
     * -1 means no cap; any other value limits the computed height.
     */
    public int maxHeight = -1;
    public float heightRatio = 0f;

    public CustomSquareLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Read from the layout XML with no namespace; a missing attribute gives 1, so the layout
        // is square by default.
        this.heightRatio = attrs.getAttributeFloatValue(null, "heightRatio", 1);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The width mode is ignored. Example: width 1080 and ratio 1.25 give ceil(1350.0) = 1350,
        // and a maxHeight of 1200 then cuts this to 1200.
        int height = (int) Math.ceil(heightRatio * width);
        if (maxHeight != -1 && height > maxHeight) height = maxHeight;
        // Children are measured against the final size, so match_parent children fill it.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
