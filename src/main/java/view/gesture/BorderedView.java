package view.gesture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A sticker overlay: shows a drawable in the box its ImageInfo gives, draws a border while
 * selected and is dragged through a GestureTouchListener, which reports press and release to the
 * TouchListener.
 */
public class BorderedView extends FrameLayout implements GestureTouchListener.TouchCallback {

    public ImageView imageView;

    public GradientDrawable border = new GradientDrawable();

    public TouchListener touchListener;

    public BorderedView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Two density-independent pixels, rounded. It is drawn only while set as the foreground.
        border.setStroke(Math.round(2 * getResources().getDisplayMetrics().density), Color.WHITE);
        GestureTouchListener dragListener = new GestureTouchListener();
        dragListener.callback = this;
        // Only the view holds this listener. Its press and release come back through onPressed and
        // onReleased.
        setOnTouchListener(dragListener);
    }

    /** Places the sticker with its top-left at (left, top); caption "res" means order is a drawable id. */
    public void setComponentInfo(ImageInfo info) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(info.width, info.height);
        // Positions are truncated to whole pixels.
        params.leftMargin = (int) info.left;
        params.topMargin = (int) info.top;
        setLayoutParams(params);
        // Any other caption leaves the current image in place.
        if ("res".equals(info.caption)) {
            imageView.setImageResource(info.order);
        }
    }

    public void setBorderVisibility(boolean visible) {
        setForeground(visible ? border : null);
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public void onPressed(View view) {
        if (touchListener != null) {
            touchListener.onTouchDown(view);
        }
    }

    @Override
    public void onReleased(View view) {
        if (touchListener != null) {
            touchListener.onTouchUp(view);
        }
    }

    public interface TouchListener {
        void onTouchDown(View view);

        void onTouchUp(View view);
    }
}
