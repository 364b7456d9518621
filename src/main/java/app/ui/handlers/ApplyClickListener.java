/*
 * On a click, clears selection borders on the held edit activity, then passes that activity to
 * Edit_Photo_Activity.launchTextEditor.
 */
package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.Edit_Photo_Activity;

public class ApplyClickListener implements View.OnClickListener {

    public final Edit_Photo_Activity activity;

    public ApplyClickListener(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearBorders();
        Edit_Photo_Activity.launchTextEditor(activity);
    }
}
