/*
 * Subclass of c_2 whose a(int) override does nothing with the code it receives.
 */
package app.ui.handlers;

import com.valrelin.textonphoto.Main_Activity;

public class MainAdCallback extends c.c.b.a.a.c_2 {

    public MainAdCallback(Main_Activity mainActivity) {
    }

    @Override
    public void a(int errorCode) {
    }
}
