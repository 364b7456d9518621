package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.Text_Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies a color picked in the background color dialog: it switches the background from image to
 * plain color, and a cancel changes nothing.
 */
public class TextColorDialogCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final TextColorButtonListener owner;

    public TextColorDialogCallback(TextColorButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The drawable name is reset to "0" so the stored state no longer points at a tiled image.
        Text_Activity.setBgDrawable(owner.textActivity, "0");
        Text_Activity.setBgColor(owner.textActivity, color);
        // Clearing the bitmap removes any tiled image drawn over the view, so the background color
        // set next is what shows.
        Text_Activity.getBgImage(owner.textActivity).setImageBitmap(null);
        Text_Activity.getBgImage(owner.textActivity).setBackgroundColor(Text_Activity.getBgColor(owner.textActivity));
        // The view is made visible in case it was hidden while no background was chosen.
        Text_Activity.getBgImage(owner.textActivity).setVisibility(View.VISIBLE);
    }
}
