package app.ui.handlers;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.valrelin.textonphoto.Main_Activity;

/**
 * OK on the permission dialog: asks for both storage permissions (request code 100) and closes
 * the dialog.
 */
public class StoragePermissionListener implements View.OnClickListener {

    public final Main_Activity mainActivity;
    public final Dialog dialog;

    public StoragePermissionListener(Main_Activity activity, Dialog dialog) {
        this.mainActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both permissions in one request give a single result under code 100, with grants in the
        // same order as this array.
        ActivityCompat.requestPermissions(mainActivity, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        dialog.dismiss();
    }
}
