package app.ui.handlers;

import android.content.Intent;

import com.valrelin.textonphoto.Main_Activity;
import com.valrelin.textonphoto.SplashActivity;

/**
 * Runnable that moves from the splash screen to the main activity and finishes the splash screen.
 */
public class SplashLaunchRunnable implements Runnable {

    public final SplashActivity splashActivity;

    public SplashLaunchRunnable(SplashActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splashActivity, Main_Activity.class);
        splashActivity.startActivity(intent);
        // Finishing the splash removes it from the back stack, so pressing back on the main screen
        // does not return to it.
        splashActivity.finish();
    }
}
