// Stand-in for the ads SDK's client entry point (minified name kept); it makes native loader builders.
package c.c.b.a.e.a;

import android.content.Context;

/**
 * The SDK's single entry point {@code Sia.a}; its field c_4 makes native loader builders.
 */
public class Sia {
    public static final Sia a = new Sia();

    public final Builders c_4 = new Builders();

    /** Makes native ad loader builders. */
    public static class Builders {
        public cja a(Context context, String unitId, Se adapterCreator) {
            return new cja(context, unitId);
        }
    }
}
