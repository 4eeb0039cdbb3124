/*
 * Exercises the first device profile's home screen against the MassagerDevice stub, comparing each
 * frame the stub recorded with one built by SendBytesUtils. setUp connects the stub before
 * building the activity and idles, so the screen starts with a live link; tearDown destroys the
 * screen and disconnects. Modes are picked from a grid into up to six slots, and a run sends the
 * slots in turn at the current strength and place. The tests cover the run, the slot limit, the
 * start conditions, the strength range, the countdown, the battery display and the permission step
 * in front of the scanner.
 */
package com.selviro.lq.bra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.blue.BleManage;
import com.selviro.blue.enums.DeviceState;
import com.selviro.lq.bra.activity.TypeOneHomeActivity;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.ble.SendBytesUtils;
import com.selviro.lq.bra.ble.scan.BleScannerActivity;
import com.selviro.stub.MassagerDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TypeOneTest {
    /**
     * The standard Bluetooth Battery Level characteristic; a notification on it feeds the battery
     * display.
     */
    private static final String BATTERY = "00002A19-0000-1000-8000-00805F9B34FB";
    private MassagerDevice device;
    private ActivityController<TypeOneHomeActivity> controller;
    private TypeOneHomeActivity screen;

    @Before
    public void setUp() {
        // The stub has to exist before connect so the scan can find it, and the link is up before
        // the screen is built.
        device = MassagerDevice.inRange();
        Host.connect(device);
        controller = Robolectric.buildActivity(TypeOneHomeActivity.class).setup();
        screen = controller.get();
        Host.idle();
    }

    /** The drivers outlive a test: the screen unregisters and the link ends. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        Host.disconnect();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // Idling after every click lets posted writes and UI updates land before the asserts.
        Host.idle();
    }

    private void pickGridMode(int position) {
        RecyclerView grid = screen.findViewById(R.id.model_grid_view);
        // Grid position p stands for mode p + 1 in the frames: positions 2 and 4 give modes 3 and
        // 5 below. Unlike click, no idle follows.
        grid.getChildAt(position).performClick();
    }

    private static byte[] mode(int mode, int strength, int place) {
        // Built with the app's own encoder, so the tests check which mode, strength and place were
        // sent, not the byte layout.
        return SendBytesUtils.writeModelStrength((byte) mode, (byte) strength, (byte) place);
    }

    private String toastText(int res) {
        return screen.getString(res);
    }

    @Test
    public void aRunSendsEachFilledSlotInTurnAtTheChosenStrengthAndPlace() {
        pickGridMode(2);
        pickGridMode(4);
        // Picks fill slots from the first: after two picks slot 2 has a background.
        assertNotNull(screen.findViewById(R.id.model_2_iv).getBackground());
        click(R.id.model_start_or_pause_iv);
        // Start sends the first slot's mode 3 at strength 1 and place 0, and marks that slot as
        // selected.
        assertArrayEquals(mode(3, 1, 0), device.lastWritten());
        ImageView slot1 = screen.findViewById(R.id.model_1_iv);
        assertTrue(slot1.isSelected());

        // After 5 seconds of looper time the run has moved to the second slot's mode 5 and the
        // first slot is no longer selected.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertArrayEquals(mode(5, 1, 0), device.lastWritten());
        assertFalse(slot1.isSelected());

        click(R.id.add_iv);
        // A strength change is sent at once for the running mode: 1 becomes 2.
        assertArrayEquals(mode(5, 2, 0), device.lastWritten());
        click(R.id.left_select_model_iv);
        assertArrayEquals("the running mode, at the new place", mode(5, 2, 1), device.lastWritten());
        click(R.id.add_iv);
        assertArrayEquals(mode(5, 3, 1), device.lastWritten());

        click(R.id.model_start_or_pause_iv);
        // Pressing start again while running stops the device with the fixed stop frame.
        assertArrayEquals(SendBytesUtils.stopByte, device.lastWritten());
    }

    @Test
    public void slotsFillInOrderUpToSixAndATapEmptiesOne() {
        for (int i = 0; i < 7; i++) {
            // Seven picks for six slots: the seventh only raises the full-slots toast.
            pickGridMode(i);
        }
        assertEquals(toastText(R.string.the_more_model_add2), ShadowToast.getTextOfLatestToast());
        ViewGroup slots = (ViewGroup) screen.findViewById(R.id.model_1_iv).getParent();
        for (int i = 0; i < 6; i++) {
            assertNotNull(slots.getChildAt(i).getBackground());
        }
        // Tapping a filled slot empties it, and the next pick goes into that gap rather than past
        // slot 6.
        click(R.id.model_2_iv);
        assertNull(screen.findViewById(R.id.model_2_iv).getBackground());
        pickGridMode(7);
        assertNotNull(screen.findViewById(R.id.model_2_iv).getBackground());
    }

    @Test
    public void startNeedsAModeAndAConnection() {
        click(R.id.model_start_or_pause_iv);
        assertEquals(toastText(R.string.the_little_model_add), ShadowToast.getTextOfLatestToast());
        pickGridMode(0);
        // With a mode chosen but the link gone, start is refused with the not-connected toast and
        // the button does not show as running.
        Host.disconnect();
        click(R.id.model_start_or_pause_iv);
        assertEquals(toastText(R.string.connect_not_text), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findViewById(R.id.model_start_or_pause_iv).isSelected());
    }

    @Test
    public void strengthStaysWithinOneToSeven() {
        click(R.id.increase_iv);
        // Eight add clicks, after the increase_iv click, would take the strength past 7 from its
        // starting value of 1; the frame sent carries 7, so the value is capped.
        for (int i = 0; i < 8; i++) {
            click(R.id.add_iv);
        }
        pickGridMode(0);
        click(R.id.model_start_or_pause_iv);
        assertArrayEquals(mode(1, 7, 0), device.lastWritten());
    }

    @Test
    public void thePickedTimeCountsDownAndStopsTheDevice() {
        click(R.id.time_tv);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheel sits two levels inside the dialog's custom view; it starts at 2, and value 0
        // shows as 02:00.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
        assertEquals(2, wheel.getValue());
        wheel.setValue(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        TextView time = screen.findViewById(R.id.time_tv);
        assertEquals("02:00", time.getText().toString());

        pickGridMode(0);
        click(R.id.model_start_or_pause_iv);
        // 60 s into the 120 s countdown; the check accepts 01:0x or 00:5x so a tick landing a
        // little early or late still passes.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, time.getVisibility());
        assertTrue(time.getText().toString().startsWith("01:0") || time.getText().toString().startsWith("00:5"));
        // 125 s in all runs past the two minutes: the stop frame is sent, the display returns to
        // the chosen 02:00 and the start button is cleared.
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        assertArrayEquals(SendBytesUtils.stopByte, device.lastWritten());
        assertEquals("02:00", time.getText().toString());
        assertFalse(screen.findViewById(R.id.model_start_or_pause_iv).isSelected());
    }

    @Test
    public void batteryNotificationShowsTheLevel() {
        // Four byte values, the last being 75; the screen shows 75 as text and as the battery
        // drawable's level.
        device.notify(BATTERY, 0, 0, 0, 75);
        Host.idle();
        assertEquals("75", ((TextView) screen.findViewById(R.id.tv_battery)).getText().toString());
        assertEquals(75, ((ImageView) screen.findViewById(R.id.battery_iv)).getDrawable().getLevel());
    }

    @Test
    public void theStateButtonAsksForPermissionsThenOpensTheScanner() {
        click(R.id.right_btn);
        // Without the permissions the button first starts the system permission request, not the
        // scanner.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        // location allowed, nearby devices refused: no scanner
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Results follow the requested list: 0 is PERMISSION_GRANTED for the two location entries
        // and -1 PERMISSION_DENIED for the other three, matching the grants just made.
        screen.onRequestPermissionsResult(BaseActivity.REQUEST_PERMISSIONS,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions, new int[]{0, 0, -1, -1, -1});
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Once all five are granted a second click goes straight to the scanner, and the existing
        // connection stays up.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        click(R.id.right_btn);
        assertEquals(BleScannerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(DeviceState.CONNECT, BleManage.getInstance().getMySingleDriver().getDeviceState());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.right_btn).getVisibility());
    }
}
