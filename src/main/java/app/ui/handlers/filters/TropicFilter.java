/*
 * Pushes each channel half as far again from the pixel's luminance, then raises red and green and
 * lowers blue.
 */
package app.ui.handlers.filters;

import android.content.Context;

/**
 * Tropic: vivid warm colours, saturation raised and blue held back.
 */
public class TropicFilter extends d.a.a.a.a.c_2 {
    public TropicFilter(Context context) {
    }

    @Override
    public int a(int argb) {
        int r = argb >> 16 & 0xff, g = argb >> 8 & 0xff, b = argb & 0xff;
        int grey = (r * 299 + g * 587 + b * 114) / 1000;
        // For r = 200 and grey = 150 this gives 150+75+15 = 240.
        r = grey + (r - grey) * 3 / 2 + 15;
        g = grey + (g - grey) * 3 / 2 + 10;
        b = grey + (b - grey) * 3 / 2 - 10;
        return Channels.pack(argb, r, g, b);
    }
}
