/*
 * Subclass of c_2 whose a() override runs the save activity's default action through a static
 * helper.
 */
package app.ui.handlers;

import com.valrelin.textonphoto.Save_Activity;

public class SaveAdClosedCallback extends c.c.b.a.a.c_2 {

    public final Save_Activity saveActivity;

    public SaveAdClosedCallback(Save_Activity saveActivity) {
        this.saveActivity = saveActivity;
    }

    @Override
    public void a() {
        // Each call of a() runs that action again.
        Save_Activity.runDefaultAction(saveActivity);
    }
}
