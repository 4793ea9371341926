/*
 * Starts the app under Robolectric with the IdPhotoServer rule, opens the launcher activity, lets
 * it run for about two seconds and prints which screen it reached. It then draws that screen, and
 * any dialog on top, into a PNG for a person to look at. Native graphics mode makes the drawing
 * real pixels.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): starts the API server stand-in on this
 * machine and points the app's "id_photo" setting at it; Robolectric creates the Application named
 * in the manifest; then this opens the activity that answers the launcher intent, prints the
 * screen it reached and leaves a PNG of it in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The rule is used without options, so there is no consent, no user and no album. The start is
     * a first launch against a running server.
     */
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void start() throws Exception {
        // Calls AppInitializer.getApplication() before the printout reads the Application class.
        AppInitializer.getApplication();
        System.out.println("Application started: " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", API stand-in at " + app.server.baseUrl());

        Activity activity = ScreenTestSupport.launch();
        // Twenty rounds of idle and 100 ms sleep give the start screen about two seconds of real
        // time to react.
        for (int i = 0; i < 20; i++) {
            ScreenTestSupport.idle();
            Thread.sleep(100);
        }
        // Only the dialog shown most recently is considered; isShowing rules out one that has
        // already been closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean dialogShown = dialog != null && dialog.isShowing();
        System.out.println("Screen reached: " + activity.getClass().getName()
                + (dialogShown ? " with " + dialog.getClass().getName() : ""));

        View root = activity.getWindow().getDecorView();
        // Each side is at least 1, because Bitmap.createBitmap rejects a width or height of 0,
        // which the decor view can have if it was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogShown) {
            View top = dialog.getWindow().getDecorView();
            // Moves the canvas so the dialog's decor view is drawn in the middle of the screen
            // image.
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path is relative to the working directory the test runs in.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless; the quality value of 100 does not change its output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
