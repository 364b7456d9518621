package view.gesture;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import app.ui.handlers.gesture.TextInfo;

/**
 * A text overlay: renders a TextInfo (text, font, colour, shadow, background colour or tiled
 * drawable, rotation) in its box, draws a border while selected, is dragged through a
 * BitmapTouchListener and asks its TouchListener to edit the text on a double tap.
 */
public class BorderedImageView extends FrameLayout implements BitmapTouchListener.ImageTouchCallback, View.OnTouchListener {

    public ImageView backgroundView;

    public AppCompatTextView textView;

    public TextInfo textInfo;

    public boolean borderVisible;

    public GradientDrawable border = new GradientDrawable();

    public TouchListener touchListener;

    public BitmapTouchListener dragListener = new BitmapTouchListener();

    public GestureDetector doubleTapDetector;

    public BorderedImageView(Context context) {
        super(context);
        backgroundView = new ImageView(context);
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView = new AppCompatTextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Two density-independent pixels, rounded: 2 px at density 1.0 and 5 px at 2.625. The
        // border shows only while it is set as the foreground.
        border.setStroke(Math.round(2 * getResources().getDisplayMetrics().density), Color.WHITE);
        // The drag listener reports press and release back through onPressed and onReleased.
        dragListener.callback = this;
        doubleTapDetector = new GestureDetector(context, new DoubleTapListener());
        // Every touch goes through onTouch, which feeds both the double-tap detector and the drag.
        setOnTouchListener(this);
    }

    /** Shows the text at (posX, posY) in a width x height box, replacing any earlier drag. */
    public void setTextInfo(TextInfo info) {
        textInfo = info;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(info.width, info.height);
        params.leftMargin = (int) info.posX;
        params.topMargin = (int) info.posY;
        setLayoutParams(params);
        // A drag moves the view by translation. Clearing it leaves the margins as the only offset,
        // and getTextInfo adds the translation back.
        setTranslationX(0);
        setTranslationY(0);
        setRotation(info.rotation);

        textView.setText(info.text);
        try {
            textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), info.fontName));
        } catch (RuntimeException e) {
            // No font chosen, or no such asset: the default font stays.
            textView.setTypeface(Typeface.DEFAULT);
        }
        // Auto-size alone breaks a word that is wider than the box; the largest size is the one at
        // which the widest word still fits its line, as the text editor shows it.
        TextPaint paint = new TextPaint(textView.getPaint());
        float widest = 0;
        // This is the width of each word per pixel of text size. Empty text leaves widest at 0, so
        // the division below gives infinity, which casts to Integer.MAX_VALUE and lets the 112sp
        // cap win.
        for (String word : info.text.split("\\s+")) {
            widest = Math.max(widest, paint.measureText(word) / paint.getTextSize());
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The size at which the widest word fills the width, less one pixel: a word 8 times its
        // text size in a 200 px box gives 25 - 1 = 24 px. The floor of 2 keeps minSize at least 1
        // and below maxSize, as the auto-size call requires.
        int maxSize = Math.max(2, Math.min((int) (info.width / widest) - 1,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 112, metrics)));
        // At most 12sp, and always one below maxSize.
        int minSize = Math.min(maxSize - 1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics));
        // Sizes are in pixels and step by one.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX);
        textView.setTextColor(info.textColor);
        // textAlpha is 0..100, bgAlpha 0..255, as the text editor's bars give them.
        textView.setAlpha(info.textAlpha / 100f);
        // The shadow is centred on the glyphs, with shadowProgress as the blur radius; a radius of
        // 0 removes it.
        textView.setShadowLayer(info.shadowProgress, 0, 0, info.shadowColor);

        backgroundView.setBackgroundColor(info.bgColor);
        // "0" means no tile. A name with no such drawable also gives 0 and no tile.
        int tileId = "0".equals(info.bgDrawable) ? 0
                : getResources().getIdentifier(info.bgDrawable, "drawable", getContext().getPackageName());
        BitmapDrawable tiles = null;
        if (tileId != 0) {
            tiles = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), tileId));
            tiles.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        // Null clears a tile left from an earlier TextInfo.
        backgroundView.setImageDrawable(tiles);
        // This fades the colour and the tile together.
        backgroundView.setAlpha(info.bgAlpha / 255f);
    }

    /** The shown TextInfo, with the position and rotation it has been dragged to. */
    public TextInfo getTextInfo() {
        // setTextInfo must run first, so that the layout params are of a margin type and textInfo
        // is not null.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // This writes into the shown TextInfo itself, not into a copy.
        textInfo.posX = params.leftMargin + getTranslationX();
        textInfo.posY = params.topMargin + getTranslationY();
        textInfo.rotation = getRotation();
        return textInfo;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        // As the foreground, the border draws over the text without changing the layout.
        setForeground(visible ? border : null);
    }

    public boolean getBorderVisbilty() {
        return borderVisible;
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector sees every event, but its result is ignored; the drag listener alone
        // decides whether the touch is taken.
        doubleTapDetector.onTouchEvent(event);
        return dragListener.onTouch(view, event);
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

    /** Asks the TouchListener to edit the text on a double tap. */
    class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (touchListener != null) {
                touchListener.editSelectedText();
            }
            // The double tap is consumed even when there is no listener.
            return true;
        }
    }

    public interface TouchListener {
        void onTouchDown(View view);

        void onTouchUp(View view);

        void editSelectedText();

        void onEditorClosed();
    }
}
