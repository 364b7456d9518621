// Stand-in for the OpenGL image renderer (minified name kept); OpenGL doesn't run here, it filters on the CPU.
package d.a.a.a.a;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Image renderer: field c is the filter, a.a(filter) hands it to the renderer a, a() requests a
 * render and a(bitmap) returns a new bitmap with the renderer's filter applied to every pixel.
 */
public class b_2 {
    public c_2 c;
    public final Renderer a = new Renderer();

    public b_2(Context context) {
    }

    /** Requests a render; the CPU work happens in a(Bitmap). */
    public void a() {
    }

    public Bitmap a(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        if (a.filter != null) {
            for (int p = 0; p < pixels.length; p++) {
                pixels[p] = a.filter.a(pixels[p]);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Holds the filter to render with; null leaves pixels as they are. */
    public static class Renderer {
        public c_2 filter;

        public void a(c_2 filter) {
            this.filter = filter;
        }
    }
}
