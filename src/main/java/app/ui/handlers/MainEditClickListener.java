/*
 * Click listener for the main screen that records mode 2 in shared static settings and opens the
 * photo editor.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.valrelin.textonphoto.Edit_Photo_Activity;
import com.valrelin.textonphoto.Main_Activity;

public class MainEditClickListener implements View.OnClickListener {

    public final Main_Activity mainActivity;

    public MainEditClickListener(Main_Activity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // The static mode is written before the launch, so it already holds 2 when the editor is
        // created; the gallery path writes 1 instead.
        AppSettings.mode = 2;
        mainActivity.startActivity(new Intent(mainActivity, Edit_Photo_Activity.class));
    }
}
