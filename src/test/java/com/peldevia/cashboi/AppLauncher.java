/*
 * Starts the splash activity under Robolectric against the local stub server, then idles the main
 * looper in a loop. Whenever the current activity has started another, the loop moves to that
 * activity through next and restarts a three-second deadline. The screen that goes three quiet
 * seconds without starting anything has its decor view printed depth-first by dump, then drawn
 * into an ARGB bitmap and saved as a PNG.
 */
package com.peldevia.cashboi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldevia.cashboi.ui.splash.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the backend replacement and the launcher activity under
 * Robolectric, follows the activities it starts, prints the screen and saves target/screenshots/launcher.png.
 * Not a *Test class, so plain `mvn test` skips it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends ShopTest {

    @Test
    public void launch() throws Exception {
        System.out.println("backend replacement: " + server.baseUrl());
        // visible() attaches the window, which gives the decor view the size that createBitmap
        // needs below; a zero width or height would make createBitmap throw.
        Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().visible().get();
        // Follows each screen that starts another (the splash starts login or main) until one rests.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            // Idling runs everything queued on the main looper, so a start requested from a posted
            // callback is recorded before the check that follows.
            shadowOf(Looper.getMainLooper()).idle();
            if (shadowOf(screen).peekNextStartedActivity() != null) {
                System.out.println(screen.getClass().getSimpleName() + " -> started the next screen");
                screen = next(screen);
                // Resetting the deadline gives each new screen its own three seconds, so the loop
                // ends only after a full quiet window.
                end = System.currentTimeMillis() + 3000;
            }
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getName());
        dump(root, "");
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/launcher.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // The entry-name lookup throws for ids that have no resource entry; the empty catch
            // then prints the view without an id.
            if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (Exception ignored) {
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String hint = v instanceof TextView && ((TextView) v).getHint() != null ? " hint=\"" + ((TextView) v).getHint() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + hint);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
