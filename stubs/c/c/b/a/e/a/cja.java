// Stand-in for the ads SDK's native ad loader builder (minified name kept).
package c.c.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

/**
 * Native ad loader builder: a(Zb) sets the native ad listener, Aa() builds.
 */
public class cja {
    public Zb nativeListener;

    public cja(Context context, String unitId) {
    }

    public void a(Zb listener) throws RemoteException {
        this.nativeListener = listener;
    }

    /** Sets the ad listener; the stand-in's loads never fail, so it is not called. */
    public void b(sia listener) throws RemoteException {
    }

    /** The built loader, which the stand-in keeps as this builder. */
    public cja Aa() throws RemoteException {
        return this;
    }
}
