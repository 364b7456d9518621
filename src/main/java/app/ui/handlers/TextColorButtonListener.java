package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.Text_Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens a color picker dialog for the text background, seeded with the activity's current
 * background color.
 */
public class TextColorButtonListener implements View.OnClickListener {

    public final Text_Activity textActivity;

    public TextColorButtonListener(Text_Activity activity) {
        this.textActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // The callback gets this listener and reaches the activity through its owner field.
        new AmbilWarnaDialog(textActivity, Text_Activity.getBgColor(textActivity), new TextColorDialogCallback(this)).show();
    }
}
