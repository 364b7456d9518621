package app.ui.handlers;

import android.content.DialogInterface;

import com.valrelin.textonphoto.Main_Activity;

/**
 * "Your feedback" (negative) in the back dialog: writes a feedback mail.
 */
public class RateNeverListener implements DialogInterface.OnClickListener {

    public final Main_Activity mainActivity;

    public RateNeverListener(Main_Activity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only forwards the click; composing and sending the mail is left to sendFeedbackEmail.
        Main_Activity.sendFeedbackEmail(mainActivity);
    }
}
