/*
 * Starts the app the way Android does for a user, against an in-process WebCloudServer on port
 * 8080, and records the first screen. It prints the texts of that screen, or of a dialog shown
 * over it, and renders the view to a PNG file. The finally block stops the server and resets
 * ARouter even when a step fails.
 */
package com.brivinor.location;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import webcloud.WebCloudServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: mvn -B test -Dtest=AppStart): the stand-in web service in-process, then the
 * app as Android starts it (BasicApp, then the manifest's launcher activity). Prints the screen it
 * reaches and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Fixed port 8080, where AppTestBase reads the port from the BASE_URL meta-data instead.
        WebCloudServer server = new WebCloudServer(8080).start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The manifest's launcher intent names the first activity; its class must be an
            // Activity subclass or asSubclass throws.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through its creation lifecycle up to resumed and visible.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Runs the main-thread work queued during startup, such as dialogs or answers posted
            // back.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog covers the activity, so its window is captured instead.
            View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            System.out.println("Screen reached: " + launcher.getSimpleName() + (dialog != null && dialog.isShowing() ? " with a dialog" : ""));
            System.out.print(AppTestBase.texts(screen));
            // A view that was never laid out has width 0; it is measured at exactly 1080 wide and
            // at most 1920 high, then laid out at that size.
            if (screen.getWidth() == 0) {
                screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
            }
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so target must already exist there.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start.png");
        } finally {
            server.stop();
            // ARouter's instance is process-wide, so it is destroyed as AppTestBase.stopAll also
            // does.
            ARouter.getInstance().destroy();
        }
    }
}
