/*
 * Stretches each channel away from mid-grey 128, then moves green up and blue down.
 */
package app.ui.handlers.filters;

import android.content.Context;

/**
 * Lomo: strong contrast with a slight cross-processed green-yellow cast.
 */
public class LomoFilter extends d.a.a.a.a.c_2 {
    public LomoFilter(Context context) {
    }

    @Override
    public int a(int argb) {
        int r = argb >> 16 & 0xff, g = argb >> 8 & 0xff, b = argb & 0xff;
        // Red 200 gives 128+72*3/2 = 236, and red 40 gives 128-132 = -4, which clamps to 0.
        r = 128 + (r - 128) * 3 / 2;
        g = 128 + (g - 128) * 3 / 2 + 10;
        b = 128 + (b - 128) * 5 / 4 - 15;
        return Channels.pack(argb, r, g, b);
    }
}
