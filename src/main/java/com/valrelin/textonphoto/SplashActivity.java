package com.valrelin.textonphoto;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import app.ui.handlers.SplashLaunchRunnable;

/**
 * Launcher: a plain screen that hands over to the home screen after a short delay.
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        // setTextSize(float) takes sp, so the title follows the user's font scale.
        title.setTextSize(32);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
        // The handler runs on the main looper, so the runnable starts the next screen on the UI
        // thread 1500 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashLaunchRunnable(this), 1500);
    }
}
