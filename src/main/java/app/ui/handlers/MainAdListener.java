package app.ui.handlers;

import com.valrelin.textonphoto.Main_Activity;

/**
 * Interstitial listener of the main screen; when the ad closes, the screen goes on with what the
 * ad held back.
 */
public class MainAdListener extends c.c.b.a.a.c_2 {

    public final Main_Activity mainActivity;

    public MainAdListener(Main_Activity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void a() {
        // Passes control back to the main screen, which goes on with the step the ad held back.
        Main_Activity.proceedAfterAd(mainActivity);
    }
}
