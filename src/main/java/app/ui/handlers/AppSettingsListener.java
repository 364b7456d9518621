package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.valrelin.textonphoto.Main_Activity;

/**
 * Settings on the permission dialog: opens this app's details in the system settings, where the
 * permissions can be granted, and closes the dialog.
 */
public class AppSettingsListener implements View.OnClickListener {

    public final Main_Activity mainActivity;
    public final Dialog dialog;

    public AppSettingsListener(Main_Activity activity, Dialog dialog) {
        this.mainActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The "package:" uri names this app, so the settings screen opens on its details rather
        // than on a list.
        mainActivity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", mainActivity.getPackageName(), null)));
        // Dismissed after starting, so the dialog is gone when the user comes back.
        dialog.dismiss();
    }
}
