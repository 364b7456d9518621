/*
 * Sends a click to the held activity's onBackPressed, so the view acts as the back action does for
 * that activity.
 */
package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.Edit_Photo_Activity;

public class BackClickListener implements View.OnClickListener {

    public final Edit_Photo_Activity activity;

    public BackClickListener(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
