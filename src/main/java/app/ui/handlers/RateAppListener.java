/*
 * Click listener that opens AppLinks.rateAppUrl with a view intent and lets the system pick the
 * app.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrelin.textonphoto.Main_Activity;

/**
 * Rate button of the main screen: opens the app's page.
 */
public class RateAppListener implements View.OnClickListener {

    public final Main_Activity mainActivity;

    public RateAppListener(Main_Activity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // The URL is read at click time, so a changed rateAppUrl is used.
        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.rateAppUrl)));
    }
}
