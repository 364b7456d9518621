/*
 * Touch listener that asks the edit activity to clear its borders on every touch and then lets the
 * event continue to the view.
 */
package app.ui.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.valrelin.textonphoto.Edit_Photo_Activity;

public class EditTouchListener implements View.OnTouchListener {

    public final Edit_Photo_Activity editActivity;

    public EditTouchListener(Edit_Photo_Activity activity) {
        this.editActivity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        editActivity.clearBorders();
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the borders are cleared.
        return false;
    }
}
