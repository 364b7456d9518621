// Stand-in for the ads SDK's interstitial ad (minified name kept); no network, answers every load at once.
package c.c.b.a.a;

import android.content.Context;

/**
 * Interstitial ad: a load makes it loaded at once and calls the listener's d(); showing a loaded ad
 * calls the listener's a() as it closes.
 */
public class i_2 {
    public c_2 listener;
    public boolean loaded;
    /** The ad's loader: a(request) loads, d() shows. */
    public final Loader a = new Loader();

    public i_2(Context context) {
    }

    /** Sets the ad unit, which only a server reads. */
    public void a(String unitId) {
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Whether a load is under way; loads finish at once, so never. */
    public boolean b() {
        return false;
    }

    /** Whether an ad is loaded and ready to show. */
    public boolean a() {
        return loaded;
    }

    public class Loader {
        public void a(e_2.a_2 request) {
            // Answers inside the load call itself; the real SDK answers later.
            loaded = true;
            if (listener != null) {
                listener.d();
            }
        }

        public void d() {
            if (!loaded) {
                return;
            }
            loaded = false;
            if (listener != null) {
                listener.a();
            }
        }
    }
}
