package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.Main_Activity;

/**
 * Keeps the main screen's banner hidden until an ad arrives.
 */
public class MainAdVisibilityListener extends c.c.b.a.a.c_2 {

    public final Main_Activity mainActivity;

    public MainAdVisibilityListener(Main_Activity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void d() {
        // Nothing here hides the banner again; once shown, it stays visible.
        Main_Activity.getAdView(mainActivity).setVisibility(View.VISIBLE);
    }
}
