package com.valrelin.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Walks the app as a person would: from the launcher, each screen built from the intent that the
 * screen before it started. Each screen it opens is also drawn to target/screens/NAME.png.
 */
public final class AppFlow {

    /** Runs SplashActivity until it hands over, and returns the home screen it started. */
    public static Main_Activity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash);
        // Advances the paused main looper by two seconds, so delayed work in the splash runs
        // before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(splash, Main_Activity.class);
    }

    /** Builds and resumes the activity that {@code from} started last, with that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // This takes the intent off the queue. If nothing was started it is null, and getComponent
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Posted work runs before the screenshot is taken.
        idle();
        screenshot(activity);
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static void screenshot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects a zero size, and a window that has not been laid out reports one.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("user.dir"), "target/screens");
        dir.mkdirs();
        // Files are named by class, so a later screen of the same class overwrites the file.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
