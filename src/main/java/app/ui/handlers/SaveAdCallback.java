/*
 * Subclass of c_2 whose a(int) override does nothing with the code it receives.
 */
package app.ui.handlers;

import com.valrelin.textonphoto.Save_Activity;

public class SaveAdCallback extends c.c.b.a.a.c_2 {
    public SaveAdCallback(Save_Activity activity) {
    }

    @Override
    public void a(int errorCode) {
    }
}
