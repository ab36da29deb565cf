package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.vr9.cv62.tvl.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host (Robolectric) as a user does: the splash screen shows the consent
 * dialog, agreeing opens the main screen. Saves a picture of each screen under target/screens/.
 * Run with: mvn -B test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        save(splash, "1-consent-dialog.png");

        splash.findViewById(R.id.tvKnow).performClick();
        idle();
        // Started intents come back newest first: the splash ad (while ads are on), then the main screen.
        Intent next = shadowOf(splash).getNextStartedActivity();
        while (!MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(splash).getNextStartedActivity();
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        save(main, "2-main-screen.png");
        System.out.println("Screens saved under " + new File("target/screens").getAbsolutePath());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
