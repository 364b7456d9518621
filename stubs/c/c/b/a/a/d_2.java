// Stand-in for the ads SDK's native ad loader (minified name kept); no network, answers every load at once.
package c.c.b.a.a;

import android.content.Context;

import c.c.b.a.e.a.Ob;
import c.c.b.a.e.a.cja;

/**
 * Native ad loader: each load hands the builder's native listener a plain native ad.
 */
public class d_2 {
    public final cja builder;

    public d_2(Context context, cja builder) {
        this.builder = builder;
    }

    public void a(e_2 request) {
        if (builder.nativeListener != null) {
            builder.nativeListener.a.a(new Ob("Ad"));
        }
    }
}
