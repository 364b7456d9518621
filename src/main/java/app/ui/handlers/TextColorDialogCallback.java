package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.Text_Activity;

/**
 * Applies a color chosen in the dialog as the text background in place of any image.
 */
public class TextColorDialogCallback implements g.a.g_2.a_2 {

    public final TextColorButtonListener owner;

    public TextColorDialogCallback(TextColorButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(g.a.g_2 g_2Var) {
    }

    @Override
    public void a(g.a.g_2 g_2Var, int i) {
        // "0" clears the chosen drawable name so only the color remains.
        Text_Activity.setBackgroundImageName(owner.textActivity, "0");
        Text_Activity.setTextBackgroundColor(owner.textActivity, i);
        Text_Activity.getBackgroundImageView(owner.textActivity).setImageBitmap(null);
        Text_Activity.getBackgroundImageView(owner.textActivity).setBackgroundColor(Text_Activity.getTextBackgroundColor(owner.textActivity));
        Text_Activity.getBackgroundImageView(owner.textActivity).setVisibility(View.VISIBLE);
    }
}
