package app.ui.handlers;

import com.valrelin.textonphoto.Text_Activity;

/**
 * Uses the color chosen in the dialog as the outline color, mode 1.
 */
public class TextOutlineDialogCallback implements g.a.g_2.a_2 {

    public final TextOutlineButtonListener owner;

    public TextOutlineDialogCallback(TextOutlineButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(g.a.g_2 g_2Var) {
    }

    @Override
    public void a(g.a.g_2 g_2Var, int i) {
        Text_Activity.applyEffectColor(owner.textActivity, i, 1);
    }
}
