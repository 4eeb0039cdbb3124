/*
 * Starts the API server and brings the massager device in range before launching. The launch
 * Intent comes from the package manager, so the manifest decides which screen opens. Any dialog
 * showing on top is drawn centred over the screen, so the PNG holds both.
 */
package com.selviro.lq.bra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selviro.stub.ApiServer;
import com.selviro.stub.MassagerDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: starts the app in its host as Android would (MyApp, then the manifest's LAUNCHER
 * activity), with the server and device stand-ins up, and saves the first screen to
 * target/first-screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = Host.server();
        MassagerDevice.inRange();
        Host.app().getApplicationInfo().nativeLibraryDir = Host.app().getCacheDir().getPath();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and getComponent below then throws.
        Intent launcher = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        Activity first = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        Host.idle();

        View screen = first.getWindow().getDecorView();
        // The bitmap takes the size of the laid-out decor view.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Centres the dialog. For example, a 320-pixel-wide dialog on a 480-pixel screen is
            // shifted (480 − 320) / 2 = 80 pixels right.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints the started activity, the server root and the PNG path.
        System.out.println("Started " + first.getClass().getSimpleName() + " against " + server.urlRoot()
                + "; first screen saved to " + file.getAbsolutePath());
    }
}
