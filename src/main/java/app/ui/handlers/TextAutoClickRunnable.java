/*
 * Runnable that restores the text activity's saved state and then clicks its keyboard button.
 */
package app.ui.handlers;

import com.valrelin.textonphoto.Text_Activity;

public class TextAutoClickRunnable implements Runnable {

    public final Text_Activity textActivity;

    public TextAutoClickRunnable(Text_Activity activity) {
        this.textActivity = activity;
    }

    @Override
    public void run() {
        // The state is restored first so the click acts on the restored values rather than on the
        // defaults.
        Text_Activity.restoreState(textActivity);
        Text_Activity.getKeyboardButton(textActivity).performClick();
    }
}
