// Stand-in for the ads SDK's native ad loader builder (minified name kept).
package c.c.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

/**
 * Native ad loader builder: a(Zb) sets the native ad listener, b(sia) the ad listener, Aa() builds.
 */
public class cja {
    public final Context context;
    public final String unitId;
    public Zb nativeListener;
    public sia adListener;

    public cja(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void a(Zb listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void b(sia listener) throws RemoteException {
        this.adListener = listener;
    }

    /** The built loader, which the stand-in keeps as this builder. */
    public cja Aa() throws RemoteException {
        return this;
    }
}
