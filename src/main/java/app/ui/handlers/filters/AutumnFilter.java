package app.ui.handlers.filters;

import android.content.Context;

/**
 * Autumn: orange-brown tones, red raised and blue cut.
 */
public class AutumnFilter extends d.a.a.a.a.c_2 {
    public AutumnFilter(Context context) {
    }

    @Override
    public int a(int argb) {
        int r = argb >> 16 & 0xff, g = argb >> 8 & 0xff, b = argb & 0xff;
        r = r * 115 / 100 + 10;
        g = g * 95 / 100;
        b = b * 65 / 100;
        return (argb & 0xff000000) | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
