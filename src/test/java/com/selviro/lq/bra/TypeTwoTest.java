/*
 * Exercises the second device profile's home screen, which runs vibration through the modes of a
 * ring view with a countdown, and a separate heat control, against the MassagerDevice stub.
 * Expected frames come from BBMMIssuedData, and device replies are fed in on the profile's notify
 * characteristic. setUp configures BleManage for this profile with initBleNK before anything
 * connects, since the stub builds its services from that configuration when the link opens. The
 * screen is built before Host.connect, so the frames sent on connecting are recorded from the
 * first one. Later tests cover timing, cleanup after the screen is destroyed, and reconnecting
 * after the link drops.
 */
package com.selviro.lq.bra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.blue.BleManage;
import com.selviro.blue.enums.DeviceState;
import com.selviro.lq.bra.activity.TypeTwoHomeActivity;
import com.selviro.lq.bra.activity.base.BaseReconnectBlueActivity;
import com.selviro.lq.bra.ble.BleConstans;
import com.selviro.lq.bra.ble.nk.BBMMIssuedData;
import com.selviro.lq.bra.widget.CircleRingView;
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
public class TypeTwoTest {
    private static final String NOTIFY = "0000FFF1-0000-1000-8000-00805F9B34FB";
    private MassagerDevice device;
    private ActivityController<TypeTwoHomeActivity> controller;
    private TypeTwoHomeActivity screen;

    @Before
    public void setUp() {
        Host.app().initBleNK();
        device = MassagerDevice.inRange();
        controller = Robolectric.buildActivity(TypeTwoHomeActivity.class).setup();
        screen = controller.get();
        Host.connect(device);
    }

    /** The drivers outlive a test: the screen unregisters and the link ends. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        Host.disconnect();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        Host.idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void batteryIsAskedForOnceNotificationsAreOnAndShownInQuarters() {
        // The first recorded frame is the battery request, sent after connecting with no click.
        assertArrayEquals(new byte[]{0x55, 0x03, 0x00, 0x58}, device.written.get(0));
        // The reply's last byte is 3; shown in quarters, 3 becomes 75, both as text and as the
        // drawable level.
        device.notify(NOTIFY, 0xAA, 0x03, 0x01, 3);
        Host.idle();
        assertEquals("75", text(R.id.tv_battery));
        assertEquals(75, ((ImageView) screen.findViewById(R.id.battery_iv)).getDrawable().getLevel());
    }

    @Test
    public void vibrationRunsTheRingModesAndStopsWhenItsTimeIsUp() {
        click(R.id.iv_gears_switch);
        // Switching on sends the start frame and shows the default 08:00.
        assertArrayEquals(BBMMIssuedData.modelContro(1, 1, 0, 3, 0), device.lastWritten());
        assertEquals("08:00", text(R.id.gear_time_tv));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // After 5 seconds the next ring mode goes out in the one-argument form, and the countdown
        // has dropped by a few seconds.
        assertArrayEquals(BBMMIssuedData.modelContro(1), device.lastWritten());
        assertTrue(text(R.id.gear_time_tv).startsWith("07:5"));

        click(R.id.rl_gear_add);
        // One add raises the level from 1 to 2; three more leave the last frame at 3, so the level
        // goes no higher.
        assertArrayEquals(BBMMIssuedData.gearsContro(2), device.lastWritten());
        for (int i = 0; i < 3; i++) {
            click(R.id.rl_gear_add);
        }
        assertArrayEquals(BBMMIssuedData.gearsContro(3), device.lastWritten());

        // the countdown corrects itself by the wall clock, so on the host's fast clock it runs long
        ShadowLooper.idleMainLooper(100, TimeUnit.HOURS);
        // When the time runs out the stop frame is the last one sent, the switch is cleared and
        // the display returns to 08:00.
        assertArrayEquals(BBMMIssuedData.gearsStop(), device.written.get(device.written.size() - 1));
        assertFalse(screen.findViewById(R.id.iv_gears_switch).isSelected());
        assertEquals("08:00", text(R.id.gear_time_tv));
    }

    @Test
    public void aNewTimeRestartsTheRunningCountdownAtOneTickASecond() throws Exception {
        click(R.id.iv_gears_switch);
        // A real sleep, so wall-clock time passes while the looper's clock stands still; a
        // countdown that corrects by the wall clock could otherwise take these 2 s off the new
        // time.
        Thread.sleep(2000);
        click(R.id.gear_time_tv);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0)).setValue(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals("02:00", text(R.id.gear_time_tv));
        // One second of looper time gives exactly one tick.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("01:59", text(R.id.gear_time_tv));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("no catching up on time that passed before the new choice", "01:59", text(R.id.gear_time_tv));
    }

    @Test
    public void aClosedScreenLeavesNoRotationOrCountdownRunning() {
        // A second screen is switched on and destroyed at once; an hour of looper time must then
        // add no frame from a leftover rotation or countdown.
        ActivityController<TypeTwoHomeActivity> other = Robolectric.buildActivity(TypeTwoHomeActivity.class).setup();
        other.get().findViewById(R.id.iv_gears_switch).performClick();
        other.pause().stop().destroy();
        int sent = device.written.size();
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
        assertEquals(sent, device.written.size());
    }

    @Test
    public void heatSendsItsLevelAndTimeAndTheBarStaysInRange() {
        click(R.id.iv_temp_switch);
        // Heat switches on with its own start frame, and the heat row shows as selected.
        assertArrayEquals(BBMMIssuedData.modelContro(0, 0, 1, 0, 3), device.lastWritten());
        assertTrue(screen.findViewById(R.id.ll_temp).isSelected());
        click(R.id.rl_temp_reduce);
        // At the lowest level reduce sends nothing different: the last frame is still the
        // switch-on frame.
        assertArrayEquals(BBMMIssuedData.modelContro(0, 0, 1, 0, 3), device.lastWritten());
        click(R.id.rl_temp_add);
        // One add gives level 2, sent as a heat frame and shown as 50℃.
        assertArrayEquals(BBMMIssuedData.tempContro(2), device.lastWritten());
        assertEquals("50℃", text(R.id.tv_temp));
        click(R.id.iv_temp_switch);
        assertArrayEquals(BBMMIssuedData.tempStop(), device.lastWritten());
        assertFalse(screen.findViewById(R.id.ll_temp).isSelected());
    }

    @Test
    public void switchesNeedAModeAndAConnection() {
        ((CircleRingView) screen.findViewById(R.id.crv_mode)).getSelectModel().clear();
        // With the ring's selected modes cleared, vibration is refused with the no-mode toast.
        click(R.id.iv_gears_switch);
        assertEquals(screen.getString(R.string.the_little_model_add), ShadowToast.getTextOfLatestToast());

        // After disconnecting, heat is refused with the not-connected toast and its switch stays
        // off.
        Host.disconnect();
        click(R.id.iv_temp_switch);
        assertEquals(screen.getString(R.string.connect_not_text), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findViewById(R.id.iv_temp_switch).isSelected());
    }

    @Test
    public void aDroppedLinkResetsTheSwitchesAndTheSavedDeviceIsReconnected() {
        click(R.id.iv_gears_switch);
        int sent = device.written.size();
        // The stub reports the link lost; after idling the switch is cleared and the saved device
        // is connected again.
        device.drop();
        Host.idle();
        assertFalse(screen.findViewById(R.id.iv_gears_switch).isSelected());
        assertEquals(DeviceState.CONNECT, BleManage.getInstance().getMySingleDriver().getDeviceState());
        // Ten seconds later exactly one frame has been added, the battery request, so the
        // vibration that was running is not resumed.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertArrayEquals("only the battery request after reconnecting", new byte[]{0x55, 0x03, 0x00, 0x58}, device.lastWritten());
        assertEquals(sent + 1, device.written.size());
    }

    @Test
    public void noReconnectWhileTheScannerIsOpenUntilItsClosingBroadcast() {
        // With this flag false a lost link stays down.
        BleConstans.isOpenReconnectScanner = false;
        device.drop();
        Host.idle();
        assertEquals(DeviceState.DISCONNECT, BleManage.getInstance().getMySingleDriver().getDeviceState());
        // The flag is back to true before the broadcast, and the broadcast alone sets off the
        // reconnect.
        BleConstans.isOpenReconnectScanner = true;
        screen.sendBroadcast(new Intent(BaseReconnectBlueActivity.RECONNECT_SCANNER_STATE_CHANGLE));
        Host.idle();
        assertEquals(DeviceState.CONNECT, BleManage.getInstance().getMySingleDriver().getDeviceState());
    }
}
