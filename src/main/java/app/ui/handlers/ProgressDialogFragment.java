/*
 * Activity base that dismisses its dialog field when the activity stops.
 */
package app.ui.handlers;

public class ProgressDialogFragment extends androidx.appcompat.app.AppCompatActivity {

    public androidx.appcompat.app.AlertDialog dialog;

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers a dialog that was never assigned, and isShowing skips dismissing
        // one that is already closed.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
