package com.lanvovan.shoppingguide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.ShoppingApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the API stand-in on loopback, letting the main looper and Rx's io threads settle,
 * and screenshots of an activity.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the stand-in (once) and points the app at it. */
    public static void startServer() {
        ShoppingApiServer.start();
    }

    /** Runs the main looper while background requests come back. */
    public static void settle() {
        // Thirty rounds of idle plus a 50 ms sleep give io threads about 1.5 s to answer. Each
        // idle runs whatever they posted to the main looper.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set; the loop still runs its remaining rounds.
                Thread.currentThread().interrupt();
            }
        }
        // A last idle runs callbacks posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window into a PNG file and returns it. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Before layout the window can measure 0, and createBitmap rejects a zero size, so 1 is
        // the least.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // This path is relative to the working directory, and the target directory must exist, or
        // FileOutputStream throws.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
