/*
 * Click listener that closes the one dialog it was constructed with.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.valrelin.textonphoto.Main_Activity;

/**
 * Cancel on the select-type sheet: closes the sheet.
 */
public class DismissDialogListener implements View.OnClickListener {

    public final Main_Activity mainActivity;
    public final Dialog dialog;

    public DismissDialogListener(Main_Activity activity, Dialog dialog) {
        this.mainActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Because it dismisses rather than cancels, a cancel listener on the dialog is not called.
        dialog.dismiss();
    }
}
