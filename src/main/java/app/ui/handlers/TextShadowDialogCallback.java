package app.ui.handlers;

import com.valrelin.textonphoto.Text_Activity;

/**
 * Uses the color chosen in the dialog as the shadow color, mode 2.
 */
public class TextShadowDialogCallback implements g.a.g_2.a_2 {

    public final TextShadowButtonListener owner;

    public TextShadowDialogCallback(TextShadowButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(g.a.g_2 g_2Var) {
    }

    @Override
    public void a(g.a.g_2 g_2Var, int i) {
        Text_Activity.applyEffectColor(owner.textActivity, i, 2);
    }
}
