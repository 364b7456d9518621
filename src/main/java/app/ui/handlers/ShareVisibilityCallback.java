/*
 * Shows the share activity's ad view when the override d() runs; the override a(int) is empty, so
 * in that case the view's visibility stays as it was.
 */
package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.View_Share_Photo_Activity;

public class ShareVisibilityCallback extends c.c.b.a.a.c_2 {
    public final View_Share_Photo_Activity activity;

    public ShareVisibilityCallback(View_Share_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        View_Share_Photo_Activity.getAdView(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int errorCode) {
    }
}
