/*
 * Dialog button listener that opens AppLinks.rateAppUrl with a view intent; the dialog and the
 * button index are not used.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valrelin.textonphoto.Main_Activity;

/**
 * "Rate app" (positive) in the back dialog: opens the app's page.
 */
public class RateLaterListener implements DialogInterface.OnClickListener {

    public final Main_Activity mainActivity;

    public RateLaterListener(Main_Activity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This is the same intent as RateAppListener, reached from a dialog button instead of a
        // view.
        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.rateAppUrl)));
    }
}
