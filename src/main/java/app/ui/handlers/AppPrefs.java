/*
 * Opens the app's private preferences file named app_prefs when constructed and keeps the handle
 * in a public field.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static AppPrefs instance;

    public SharedPreferences preferences;

    public AppPrefs(Context context) {
        // MODE_PRIVATE limits the file to this app, and every AppPrefs built from any Context of
        // the app shares the same file.
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }
}
