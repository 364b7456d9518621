/*
 * Subclass of c_2 whose override a() only passes the held activity to
 * Edit_Photo_Activity.proceedAfterAd.
 */
package app.ui.handlers;

import com.valrelin.textonphoto.Edit_Photo_Activity;

public class ReadyCallback extends c.c.b.a.a.c_2 {
    public final Edit_Photo_Activity activity;

    public ReadyCallback(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Edit_Photo_Activity.proceedAfterAd(activity);
    }
}
