// Stand-in for the ads SDK's banner view (real name kept); no network, answers every load with a plain ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.c.b.a.a.c_2;
import c.c.b.a.a.e_2;

/**
 * Banner ad view. A load is answered on the next turn of the main looper by the listener's d(),
 * so a listener set right after the load call, as the screens do, still hears it.
 */
public class AdView extends FrameLayout {
    public c_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new LoadedRunnable());
    }

    /** Tells the listener that the ad has loaded. */
    class LoadedRunnable implements Runnable {
        @Override
        public void run() {
            if (listener != null) {
                listener.d();
            }
        }
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }
}
