package app.ui.handlers.filters;

import android.content.Context;

/**
 * Valencia: a faded warm look, shadows lifted and a red-yellow cast.
 */
public class ValenciaFilter extends d.a.a.a.a.c_2 {
    public ValenciaFilter(Context context) {
    }

    @Override
    public int a(int argb) {
        int r = argb >> 16 & 0xff, g = argb >> 8 & 0xff, b = argb & 0xff;
        // Black becomes (40, 35, 30); white becomes (255, 239, 208) once red's 256 is clamped.
        r = 40 + r * 85 / 100;
        g = 35 + g * 80 / 100;
        b = 30 + b * 70 / 100;
        return Channels.pack(argb, r, g, b);
    }
}
