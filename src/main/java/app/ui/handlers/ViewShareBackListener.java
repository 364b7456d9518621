/*
 * Click listener that makes a button on the share screen act like the system back key.
 */
package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.View_Share_Photo_Activity;

public class ViewShareBackListener implements View.OnClickListener {

    public final View_Share_Photo_Activity shareActivity;

    public ViewShareBackListener(View_Share_Photo_Activity activity) {
        this.shareActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Calling onBackPressed runs the same path as the back key, including any override in the
        // activity.
        shareActivity.onBackPressed();
    }
}
