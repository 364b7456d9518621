package app.ui.handlers;

import android.content.DialogInterface;

import com.valrelin.textonphoto.Main_Activity;

/**
 * Neutral button of the back dialog: closes the app by finishing the main screen.
 */
public class ExitAppListener implements DialogInterface.OnClickListener {

    public final Main_Activity mainActivity;

    public ExitAppListener(Main_Activity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Finishes the main screen only, whichever button fired; the dialog and which are not
        // read.
        mainActivity.finish();
    }
}
