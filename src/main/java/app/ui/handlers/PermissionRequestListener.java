/*
 * Dialog button listener that requests the single stored permission for the main activity; the
 * answer comes back through the activity's permission result callback.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.valrelin.textonphoto.Main_Activity;

/**
 * OK on the rationale dialog: asks for the permission it explained, with its request code.
 */
public class PermissionRequestListener implements DialogInterface.OnClickListener {

    public final Main_Activity mainActivity;
    public final String permission;
    public final int requestCode;

    public PermissionRequestListener(Main_Activity activity, String permission, int requestCode) {
        this.mainActivity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The request code carried back with the answer lets that callback tell this request apart
        // from the others.
        ActivityCompat.requestPermissions(mainActivity, new String[]{permission}, requestCode);
    }
}
