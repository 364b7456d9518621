// Stand-in for the OpenGL image renderer's lookup filter (minified name kept); looks colours up on the CPU.
package d.a.a.a.a;

import android.graphics.Bitmap;

/**
 * Lookup filter: its image is the usual 8x8 grid of 64x64 tiles; the blue level picks the tile,
 * red and green the point in it. Without a lookup image pixels stay as they are.
 */
public class d_2 extends c_2 {
    public int[] lookup;

    /** Sets the lookup image, scaled to 512x512. */
    public void a(Bitmap image) {
        Bitmap scaled = Bitmap.createScaledBitmap(image, 512, 512, true);
        lookup = new int[512 * 512];
        scaled.getPixels(lookup, 0, 512, 0, 0, 512, 512);
    }

    @Override
    public int a(int argb) {
        if (lookup == null) {
            return argb;
        }
        // Uses one blue tile; the real filter blends the two nearest.
        int blue = (argb & 0xff) >> 2;
        int x = (blue % 8) * 64 + ((argb >> 16 & 0xff) >> 2);
        int y = (blue / 8) * 64 + ((argb >> 8 & 0xff) >> 2);
        return (argb & 0xff000000) | (lookup[y * 512 + x] & 0x00ffffff);
    }
}
