/*
 * Drives the app's single BLE driver under Robolectric against a simulated massager: scanning,
 * connecting, writing, notifications, disconnects, a profile switch and the acknowledged write
 * queue behind TempHelper. setUp adds one listener that records state changes as names in events.
 * After each step the tests run the main looper with Host.idle(), so the driver's posted callbacks
 * land before the assertions. The driver and NotifyOrWriteUtils' queue are static and outlive a
 * test, so setUp empties the queue and tearDown detaches the listener and disconnects.
 */
package com.selviro.lq.bra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selviro.blue.BleManage;
import com.selviro.blue.app.WriteControDriver;
import com.selviro.blue.bean.BlueDevice;
import com.selviro.blue.enums.BleScannerState;
import com.selviro.blue.enums.DeviceState;
import com.selviro.blue.enums.ScanNameType;
import com.selviro.blue.imp.SingleBleDriver;
import com.selviro.blue.listener.BleDataListener;
import com.selviro.blue.listener.BleScannerListener;
import com.selviro.blue.listener.BleStateListener;
import com.selviro.blue.temp.TempHelper;
import com.selviro.blue.temp.callback.BleInfoCallback;
import com.selviro.blue.temp.enums.DeviceContro;
import com.selviro.blue.temp.enums.MeasurePart;
import com.selviro.blue.temp.enums.SettingSuccess;
import com.selviro.blue.temp.util.BleDataUtils;
import com.selviro.blue.temp.util.NotifyOrWriteUtils;
import com.selviro.lq.bra.ble.SendBytesUtils;
import com.selviro.lq.bra.ble.WriteOrNotify;
import com.selviro.stub.MassagerDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BleTest {
    /**
     * Names in arrival order: DeviceState names from deviceStateChange plus "notifySuccess" and
     * "reConnected", so a test can assert the exact sequence.
     */
    private final List<String> events = new ArrayList<>();
    private MassagerDevice device;
    private SingleBleDriver driver;

    private final BleStateListener stateListener = new BleStateListener() {
        @Override
        public void deviceStateChange(String mac, DeviceState state) {
            events.add(state.name());
        }

        @Override
        public void onNotifySuccess(String mac) {
            events.add("notifySuccess");
        }

        @Override
        public void reConnected(String mac) {
            events.add("reConnected");
        }
    };

    @Before
    public void setUp() {
        device = MassagerDevice.inRange();
        driver = BleManage.getInstance().getMySingleDriver();
        driver.addBleStateListener(stateListener);
        // This queue and flag are static and shared by every test; a frame still queued, or a send
        // flag left true by an earlier test, could keep this test's first frame from being
        // written.
        NotifyOrWriteUtils.sendList.clear();
        NotifyOrWriteUtils.isSend = false;
    }

    /** The drivers are the app's singletons and outlive a test. */
    @After
    public void tearDown() {
        driver.removeBleStateListener(stateListener);
        driver.disConnect(false);
        Host.idle();
    }

    private void connect(boolean isReconnect) {
        driver.connect(MassagerDevice.ADDRESS, device.device, isReconnect);
        Host.idle();
    }

    @Test
    public void typeOneProfileScansConnectsWritesNotifiesAndDisconnects() {
        List<BlueDevice> found = new ArrayList<>();
        BleManage.getInstance().getMyBleScannerDriver().addBleScannerLister(new BleScannerListener() {
            @Override
            public void scan(BlueDevice blueDevice) {
                found.add(blueDevice);
            }

            @Override
            public void scanState(BleScannerState state) {
            }
        });
        BleManage.getInstance().getMyBleScannerDriver().scan(null, ScanNameType.ALL);
        // No looper run comes before this check, so the scanner must report the device during the
        // scan call itself.
        assertEquals(MassagerDevice.NAME, found.get(0).getDevice().getName());

        connect(false);
        assertEquals(List.of("CONNECTING", "CONNECT", "notifySuccess"), events);
        assertEquals(DeviceState.CONNECT, driver.getDeviceState());

        assertTrue(WriteOrNotify.write(SendBytesUtils.stopByte));
        assertArrayEquals(SendBytesUtils.stopByte, device.lastWritten());

        List<String> notified = new ArrayList<>();
        driver.addBleDataListener(new BleDataListener() {
            @Override
            public void notify(String mac, String uuid, byte[] data) {
                // Records the uuid with the fourth data byte; the notification below sends 0, 0,
                // 0, 80, so the single entry ends in ":80".
                notified.add(uuid + ":" + data[3]);
            }

            @Override
            public void read(String mac, String uuid, byte[] data) {
            }
        });
        device.notify("00002A19-0000-1000-8000-00805F9B34FB", 0, 0, 0, 80);
        Host.idle();
        assertEquals(List.of("00002A19-0000-1000-8000-00805F9B34FB:80"), notified);

        driver.disConnect(false);
        Host.idle();
        assertEquals(DeviceState.DISCONNECT, driver.getDeviceState());
        // The entry before the last must be DISCONNECTING, so exactly one more event follows it
        // once the looper is flushed.
        assertEquals("DISCONNECTING", events.get(events.size() - 2));
        // Once the link is down, the app's write helper returns false.
        assertFalse(WriteOrNotify.write(SendBytesUtils.stopByte));
    }

    @Test
    public void reconnectReportsReConnectedAndADroppedLinkIsDisconnect() {
        connect(true);
        assertEquals(List.of("CONNECTING", "CONNECT", "notifySuccess", "reConnected"), events);
        // drop() ends the link from the device side, unlike disConnect; the driver must still
        // reach DISCONNECT and refuse writes.
        device.drop();
        Host.idle();
        assertEquals(DeviceState.DISCONNECT, driver.getDeviceState());
        assertFalse(driver.writeData(new byte[]{1}));
    }

    @Test
    public void aProfileSwitchKeepsListenersAndOffersTheNewServices() {
        // Switches the app's BLE profile after setUp has already added stateListener; the
        // "notifySuccess" that follows shows the listener outlived the switch, and the write shows
        // that the new services accept data.
        Host.app().initBleNK();
        connect(false);
        assertEquals("notifySuccess", events.get(events.size() - 1));
        assertTrue(driver.writeData(new byte[]{0x55, 0x03, 0x00, 0x58}));
        assertArrayEquals(new byte[]{0x55, 0x03, 0x00, 0x58}, device.lastWritten());
    }

    @Test
    public void tempHelperQueueWaitsForTheAckBeforeTheNextFrameAndReportsEachSetting() {
        List<String> successes = new ArrayList<>();
        BleInfoCallback settings = new BleInfoCallback() {
            @Override
            public void settingInfo(int data) {
            }

            @Override
            public void callSettingSuccess(SettingSuccess settingSuccess, boolean isGroup) {
                successes.add(settingSuccess + " " + isGroup);
            }

            @Override
            public void callDeviceContro(DeviceContro deviceContro) {
            }
        };
        // bleInfoSet is static, so this callback is taken out again before the final assertion.
        BleDataUtils.bleInfoSet.add(settings);
        TempHelper.getInstance().initBle(Host.app());
        connect(false);
        WriteControDriver.settingUnit(2);
        byte[] unitFrame = device.lastWritten();
        // Nine bytes, six of them after the length byte (2, 1, 0x19, 0, 1, 1); the first
        // acknowledgement below repeats the 0x19 and the total length 9.
        assertArrayEquals(new byte[]{(byte) 0xAB, 0, 6, 2, 1, 0x19, 0, 1, 1}, unitFrame);

        WriteControDriver.settingMeasurePart(MeasurePart.HEAD);
        assertEquals("the second frame waits in the queue", 1, device.written.size());

        // ack: BA, length, the frame's id and key, the length of the frame it answers, result
        device.notify("0000FFE1-0000-1000-8000-00805F9B34FB", 0xBA, 0, 5, 2, 0x19, 0, 9, 1);
        Host.idle();
        // The acknowledgement matches the unit frame, so the queue writes the measure-part frame.
        // That gives two writes, one entry still in sendList awaiting its own acknowledgement, and
        // one reported success.
        assertEquals(2, device.written.size());
        assertEquals(1, NotifyOrWriteUtils.sendList.size());
        assertEquals(1, successes.size());
        // Answers the frame that is now last written, using its real length, so the test need not
        // fix the size of the measure-part frame.
        device.notify("0000FFE1-0000-1000-8000-00805F9B34FB", 0xBA, 0, 5, 2, 0x18, 0, device.lastWritten().length, 1);
        Host.idle();
        BleDataUtils.bleInfoSet.remove(settings);
        assertEquals(List.of("SUCCESS_UNKONW true", "SUCCESS_UNKONW true"), successes);
    }

    @Test
    public void alarmThresholdsKeepTheirFractions() {
        TempHelper.getInstance().initBle(Host.app());
        connect(false);
        WriteControDriver.settingAlarmTemp(37.5f, 35.6f, 39.2f);
        byte[] frame = device.lastWritten();
        // 37.5 is 3750 hundredths, and 3750 = 14 * 256 + 166, so the high byte 0x0E sits at index
        // 9 and the low byte 0xA6 follows at index 10.
        assertEquals("37.5 as hundredths, 0x0EA6", 0x0E, frame[9]);
        assertEquals((byte) 0xA6, frame[10]);
    }

    @Test
    public void aFrameNobodyAcksIsDroppedAfterThreeSeconds() {
        TempHelper.getInstance().initBle(Host.app());
        connect(false);
        WriteControDriver.settingUnit(1);
        WriteControDriver.switchTemp(false);
        // No acknowledgement is sent, so after three seconds of looper time the queue drops the
        // unit frame and writes the switch frame, which makes two writes in all.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, device.written.size());
    }
}
