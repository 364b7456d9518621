/*
 * Subclass of c_2 whose a() override only calls the grid activity's static doNothing.
 */
package app.ui.handlers;

import com.valrelin.textonphoto.My_Creation_Grid_Activity;

public class GridAdClosedCallback extends c.c.b.a.a.c_2 {

    /**
     * The activity argument is not stored.
     */
    public GridAdClosedCallback(My_Creation_Grid_Activity gridActivity) {
    }

    @Override
    public void a() {
        My_Creation_Grid_Activity.doNothing();
    }
}
