package app.ui.handlers;

import com.valrelin.textonphoto.Text_Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Color dialog callback that hands the picked color to the activity's callApplyColor with selector
 * 1; a cancel changes nothing.
 */
public class TextOutlineDialogCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final TextOutlineButtonListener owner;

    public TextOutlineDialogCallback(TextOutlineButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Selector 1 is the value this callback passes, while the shadow dialog passes 2.
        Text_Activity.callApplyColor(owner.textActivity, color, 1);
    }
}
