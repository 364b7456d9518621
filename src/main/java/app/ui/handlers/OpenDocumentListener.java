package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.Main_Activity;

/**
 * Privacy button of the main screen: opens the privacy policy.
 */
public class OpenDocumentListener implements View.OnClickListener {

    public final Main_Activity mainActivity;

    public OpenDocumentListener(Main_Activity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only forwards the tap; Main_Activity.openLink picks and opens the link.
        Main_Activity.openLink(mainActivity);
    }
}
