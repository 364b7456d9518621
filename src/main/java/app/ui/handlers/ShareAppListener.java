package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.valrelin.textonphoto.Main_Activity;

/**
 * Share button of the main screen: sends the share text and the app's link as plain text through
 * a chooser.
 */
public class ShareAppListener implements View.OnClickListener {

    public final Main_Activity mainActivity;

    public ShareAppListener(Main_Activity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // shareText ends in ": ", so the link follows it after a space on the same line.
        share.putExtra(Intent.EXTRA_TEXT, AppLinks.shareText + AppLinks.rateAppUrl);
        // createChooser shows the picker every time, even when the user has set a default app.
        mainActivity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
