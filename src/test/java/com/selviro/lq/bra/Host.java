package com.selviro.lq.bra;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.selviro.blue.BleManage;
import com.selviro.lq.bra.ble.SendBytesUtils;
import com.selviro.lq.bra.dto.UsrAccountDTO;
import com.selviro.lq.bra.http.OkHttp;
import com.selviro.lq.bra.sdk.DataMessageDTO;
import com.selviro.lq.bra.sdk.RequestListener;
import com.selviro.lq.bra.sdk.VcodeType;
import com.selviro.lq.bra.share.SharePreferenceUserInfo;
import com.selviro.lq.bra.utils.SPHelper;
import com.selviro.stub.ApiServer;
import com.selviro.stub.MassagerDevice;
import com.ys.module.Config;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /** Runs the request and returns the code that the server printed for the account. */
    public static String sentCode(Runnable request, String account) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        Matcher m = Pattern.compile("verification code for " + Pattern.quote(account) + ": (\\d{6})").matcher("");
        try {
            request.run();
            waitFor(() -> m.reset(printed.toString()).find());
        } finally {
            System.setOut(out);
        }
        return m.group(1);
    }

    /** Registers and logs in through the app's client, and stores the member as the login screen does. */
    public static UsrAccountDTO member(Activity activity, String mail) throws IOException {
        server();
        OkHttp http = new OkHttp(activity);
        Object[] answer = new Object[1];
        RequestListener<DataMessageDTO<UsrAccountDTO>> listener = new RequestListener<DataMessageDTO<UsrAccountDTO>>(false) {
            @Override
            public void onSuccess(DataMessageDTO<UsrAccountDTO> data) {
                answer[0] = data.getData();
            }
        };
        String code = sentCode(() -> http.getVcode(mail, VcodeType.REGISTER_MOBILE, new RequestListener<DataMessageDTO<UsrAccountDTO>>(false) {
            @Override
            public void onSuccess(DataMessageDTO<UsrAccountDTO> data) {
            }
        }), mail);
        http.register(mail, "secret1", code, listener);
        waitFor(() -> answer[0] != null);
        answer[0] = null;
        http.login(mail, "secret1", listener);
        waitFor(() -> answer[0] != null);
        SharePreferenceUserInfo.saveShareMember(activity, (UsrAccountDTO) answer[0]);
        return (UsrAccountDTO) answer[0];
    }

    /** Connects the app's driver to the device stand-in, as a tap on the scanner screen does. */
    public static void connect(MassagerDevice device) {
        BleManage.getInstance().getMySingleDriver().connect(MassagerDevice.ADDRESS, device.device, false);
        idle();
    }

    /** Ends the link as the user does; the driver outlives a test. */
    public static void disconnect() {
        BleManage.getInstance().getMySingleDriver().disConnect(false);
        idle();
    }

    /**
     * Answers the screen's last permission request as Android 13+ answers this app when the user
     * allows access: what the manifest declares is granted, but for the legacy storage permissions,
     * which an app that targets 33 or higher is refused. Returns the answers.
     */
    public static int[] allow(Activity activity) throws PackageManager.NameNotFoundException {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        List<String> declared = Arrays.asList(app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            if (declared.contains(permission) && (app().getApplicationInfo().targetSdkVersion < 33
                    || !permission.endsWith("_EXTERNAL_STORAGE"))) {
                shadowOf(app()).grantPermissions(permission);
            } else {
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        return results;
    }

    /**
     * The media store, as Robolectric lets a provider stand in for it: it notes each selection asked
     * of it, and lists its rows (under its columns, or else the asked ones) only to an app that may
     * read audio.
     */
    public static class MediaStoreRows extends ContentProvider {
        final List<String> selections = new CopyOnWriteArrayList<>();
        final List<Object[]> rows = new ArrayList<>();
        private final String[] columns;

        MediaStoreRows(String[] columns) {
            this.columns = columns;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            selections.add(selection + " " + Arrays.toString(args));
            MatrixCursor cursor = new MatrixCursor(columns != null ? columns : projection);
            if (app().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    || app().checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                for (Object[] row : rows) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Presses back on the screen, as the second press within the exit window, with the massager
     * connected; the JVM's exit is refused. The app must stop the device and then exit.
     */
    @SuppressWarnings("removal")
    public static void secondBackStopsTheDeviceAndExits(Activity screen) {
        MassagerDevice device = MassagerDevice.inRange();
        connect(device);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            assertArrayEquals("the device is stopped before the app exits", SendBytesUtils.stopByte, device.lastWritten());
        } finally {
            System.setSecurityManager(null);
            disconnect();
        }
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
