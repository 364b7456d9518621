package app.ui.handlers.filters;

import android.content.Context;

/**
 * Fresh: a brighter, cooler picture with a touch of green.
 */
public class FreshFilter extends d.a.a.a.a.c_2 {
    public FreshFilter(Context context) {
    }

    @Override
    public int a(int argb) {
        int r = argb >> 16 & 0xff, g = argb >> 8 & 0xff, b = argb & 0xff;
        r = r + 10;
        g = g * 105 / 100 + 15;
        // Blue 240 gives 284, which is clamped to 255; black becomes (10, 15, 20).
        b = b * 110 / 100 + 20;
        return Channels.pack(argb, r, g, b);
    }
}
