// Stand-in for the ads SDK's internal helper (minified name kept): a null check, logging and a kept screen width.
package c.c.b.a.b.b;

import android.util.Log;

/**
 * a(ref, message) null check, c/d(message, error) logging, h a screen width the editor keeps.
 */
public class i {
    public static int h;

    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
