package com.selviro.lq.bra;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selviro.lq.bra.utils.SPHelper;
import com.selviro.stub.ApiServer;
import com.ys.module.Config;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the tests share: the host's setup, the server stand-in and waiting on the main looper. */
public final class Host {
    private static ApiServer server;

    private Host() {
    }

    public static MyApp app() {
        return (MyApp) RuntimeEnvironment.getApplication();
    }

    /** Consent as given on the welcome screen; the native library folder is what a device provides. */
    public static void consent() {
        app().getApplicationInfo().nativeLibraryDir = app().getCacheDir().getPath();
        SPHelper.put(Constans.SPHELPER_APP_PRIVACY_POLICY, true);
        app().initSdk();
    }

    /** The backend stand-in, with the app pointed at it. */
    public static ApiServer server() throws IOException {
        if (server == null) {
            server = new ApiServer(0);
            Config.URL_ROOT = server.urlRoot();
            Config.RESOURCE_URL = server.resourceUrl();
        }
        return server;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as answers arrive from other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.yield();
        }
    }
}
