package app.ui.handlers;

import com.valrelin.textonphoto.Text_Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Color dialog callback that hands the picked color to the activity's callApplyColor with selector
 * 2; a cancel changes nothing.
 */
public class TextShadowDialogCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final TextShadowButtonListener owner;

    public TextShadowDialogCallback(TextShadowButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Selector 2 is the value this callback passes, while the outline dialog passes 1.
        Text_Activity.callApplyColor(owner.textActivity, color, 2);
    }
}
