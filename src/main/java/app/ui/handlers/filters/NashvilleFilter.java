package app.ui.handlers.filters;

import android.content.Context;

/**
 * Nashville: a pink-peach tint with lifted, bluish shadows and softened contrast.
 */
public class NashvilleFilter extends d.a.a.a.a.c_2 {
    public NashvilleFilter(Context context) {
    }

    @Override
    public int a(int argb) {
        int r = argb >> 16 & 0xff, g = argb >> 8 & 0xff, b = argb & 0xff;
        // Black becomes (40, 20, 60); white becomes (255, 224, 225) once red's 256 is clamped.
        r = 40 + r * 85 / 100;
        g = 20 + g * 80 / 100;
        b = 60 + b * 65 / 100;
        return Channels.pack(argb, r, g, b);
    }
}
