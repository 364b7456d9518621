/*
 * Draws one colour as a filled oval outlined by a grey stroke, both inset from the bounds; alpha
 * and colour filter go to both paints, so the ring fades and tints along with the fill.
 */
package app.text.editor.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A round swatch of one colour with a thin grey ring, so that white shows on a white list too.
 */
public class ColorSwatchDrawable extends Drawable {

    public final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSwatchDrawable(int colour) {
        fill.setColor(colour);
        ring.setColor(0xFF9E9E9E);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(2);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF r = new RectF(getBounds());
        // The inset is an eighth of the shorter side on every edge: 80 by 40 px bounds give 5 px,
        // leaving a 70 by 30 oval.
        float inset = Math.min(r.width(), r.height()) / 8;
        r.inset(inset, inset);
        canvas.drawOval(r, fill);
        // The stroke is drawn after the fill so that the ring lies over the colour's edge.
        canvas.drawOval(r, ring);
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        ring.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        ring.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
