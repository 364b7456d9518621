/*
 * Click listener for the main screen that records mode 1 in shared static settings and starts the
 * gallery pick through the main activity.
 */
package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.Main_Activity;

public class MainFirstClickListener implements View.OnClickListener {

    public final Main_Activity mainActivity;

    public MainFirstClickListener(Main_Activity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // The mode is set first so it is already 1 when the pick runs.
        AppSettings.mode = 1;
        Main_Activity.pickImageFromGallery(mainActivity);
    }
}
