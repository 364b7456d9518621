package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.Text_Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens a color picker dialog seeded with the activity's current text color, and passes this
 * listener to the callback that applies the result.
 */
public class TextOutlineButtonListener implements View.OnClickListener {

    public final Text_Activity textActivity;

    public TextOutlineButtonListener(Text_Activity activity) {
        this.textActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // The callback reaches the activity through its owner field.
        new AmbilWarnaDialog(textActivity, Text_Activity.getTextColor(textActivity), new TextOutlineDialogCallback(this)).show();
    }
}
