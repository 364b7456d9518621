/*
 * Subclass of c_2 bound to a grid activity: its d() override shows that activity's ad view, and
 * its a(int) override ignores the code.
 */
package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.My_Creation_Grid_Activity;

public class GridAdCallback extends c.c.b.a.a.c_2 {

    public final My_Creation_Grid_Activity gridActivity;

    public GridAdCallback(My_Creation_Grid_Activity activity) {
        this.gridActivity = activity;
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void d() {
        // The view is reached through a static accessor on the activity.
        My_Creation_Grid_Activity.getAdView(gridActivity).setVisibility(View.VISIBLE);
    }
}
