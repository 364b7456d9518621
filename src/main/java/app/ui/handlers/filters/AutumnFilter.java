/*
 * Maps each channel of each pixel by a fixed scale and offset, keeping alpha.
 */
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
        // Red 200 gives 200*115/100+10 = 240; from 214 up the result passes 255 and is clamped.
        r = r * 115 / 100 + 10;
        g = g * 95 / 100;
        b = b * 65 / 100;
        return Channels.pack(argb, r, g, b);
    }
}
