package com.example.qdbwl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stub.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the stand-in server, launches the manifest's launcher
 * activity, follows the screens the app opens, prints each screen's class and the texts it shows,
 * and saves the last screen as target/last-screen.png. Not part of the plain test run:
 * mvn test -Dtest=StartApp [-Dstart=0]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity screen = null;
        while (next != null) {
            // setup() creates, starts and resumes the screen, so its views are laid out before
            // they are printed.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Cleared so that the loop ends once a screen opens nothing more within the wait
            // below.
            next = null;
            // up to 6 s of the app's time, while its answers arrive, for the screen to open another
            for (int i = 0; i < 24 && next == null; i++) {
                // The real sleep lets answers from other threads be posted to the main looper.
                // idleFor then runs them on the app's clock: 24 × 250 ms is 6 s of app time, but
                // only about 1.2 s of real time.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                next = shadowOf(screen).getNextStartedActivity();
            }
            System.out.println("== " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
        }
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the size of the last screen's window; createBitmap throws on a zero
        // width or height.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/last-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // Only texts that are shown and not empty are printed, so hidden views add nothing to the
        // output.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
