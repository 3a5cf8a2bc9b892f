package com.ixtero.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ViewAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import testing.ServerTest;

/**
 * "Start the program": `mvn -B test -Dtest=StartProgram`. Starts the stand-in server, launches the
 * manifest's launcher activity under Robolectric as Android would, lets it run (the user accepts the
 * privacy dialog when it shows), follows each screen it starts, prints the texts each screen shows
 * and saves a picture of the last one as screen.png in the build folder (target/).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartProgram.PlatformViewAnimator.class)
public class StartProgram extends ServerTest {

    /**
     * Robolectric's own ViewAnimator shadow divides by the child count when a ViewFlipper flips;
     * Android's ViewAnimator does not (the home feed's message flipper starts while still empty).
     * This shadow has no methods of its own, so the platform code runs.
     */
    @Implements(ViewAnimator.class)
    public static class PlatformViewAnimator extends ShadowViewGroup {
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int step = 0; step < 5; step++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View decor = dialog.getWindow().getDecorView();
                print("dialog over " + screen.getClass().getSimpleName(), decor);
                if (!visibleTexts(decor).contains("同意并进入")) {
                    break;
                }
                System.out.println("> tap 同意并进入");
                click(decor, "同意并进入");
            }
            Intent next = nextScreen(screen, 10_000);
            if (next == null) {
                break;
            }
            print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            System.out.println("> start " + next.getComponent().getClassName());
            screen = start(next);
        }
        settle(2_000);
        View root = screen.getWindow().getDecorView();
        print(screen.getClass().getSimpleName(), root);

        File dir = new File(StartProgram.class.getResource("StartProgram.class").toURI());
        while (!dir.getName().equals("test-classes")) {
            dir = dir.getParentFile();
        }
        File png = new File(dir.getParentFile(), "screen.png");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /** Runs the looper and the clock for up to clockMillis; the next screen the activity starts, or null. */
    private static Intent nextScreen(Activity activity, long clockMillis) throws InterruptedException {
        for (long t = 0; t < clockMillis; t += 100) {
            settle(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static void print(String title, View root) {
        System.out.println("=== " + title);
        System.out.print(visibleTexts(root).replaceAll("(?m)^", "  "));
    }
}
