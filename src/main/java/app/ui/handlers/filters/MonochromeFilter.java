/*
 * Sets all three channels of each pixel to one weighted grey, keeping alpha.
 */
package app.ui.handlers.filters;

import android.content.Context;

/**
 * B&W: greys the picture by its luminance.
 */
public class MonochromeFilter extends d.a.a.a.a.c_2 {
    public MonochromeFilter(Context context) {
    }

    @Override
    public int a(int argb) {
        int r = argb >> 16 & 0xff, g = argb >> 8 & 0xff, b = argb & 0xff;
        // The weights sum to 1000, so white stays 255 and the grey always falls within 0..255.
        r = g = b = (r * 299 + g * 587 + b * 114) / 1000;
        return Channels.pack(argb, r, g, b);
    }
}
