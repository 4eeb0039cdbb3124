/*
 * Robolectric tests for the BLE scanner screen with three advertisers in range: the massager from
 * MassagerDevice, one device with no name, and one named "Headphones". setUp opens the screen and
 * lets three seconds of main-looper time pass so that scan results arrive. The tests check that
 * only the massager is listed, that a tap connects it, and that a second tap while connecting is
 * refused. They also check that a tap asks before disconnecting, and that the right button stops
 * and restarts the scan.
 */
package com.selviro.lq.bra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.blue.BleManage;
import com.selviro.blue.enums.DeviceState;
import com.selviro.lq.bra.ble.scan.BleScannerActivity;
import com.selviro.stub.MassagerDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    private BleScannerActivity screen;
    private RecyclerView list;

    private static void advertise(String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice other = adapter.getRemoteDevice(address);
        shadowOf(other).setName(name);
        // A signal of -70 dBm, no scan record and timestamp 0.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(other, null, -70, 0));
    }

    @Before
    public void setUp() {
        MassagerDevice.inRange();
        // An advertiser with no name, which must not be listed.
        advertise("C0:FF:EE:00:00:02", null);
        advertise("C0:FF:EE:00:00:03", "Headphones");
        screen = Robolectric.buildActivity(BleScannerActivity.class).setup().get();
        // Moves the main looper on three seconds, so the scan reports its results before the list
        // is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        list = screen.findViewById(R.id.rlc_blue_device);
    }

    private TextView rowText(int id) {
        // Row 0 is the only row in these tests.
        return list.getChildAt(0).findViewById(id);
    }

    @Test
    public void onlyTheMassagerIsListedAndATapConnectsIt() {
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(MassagerDevice.NAME, rowText(R.id.tv_device_name).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(DeviceState.CONNECTING, BleManage.getInstance().getMySingleDriver().getDeviceState());
        // A second tap while connecting starts no new connection and only shows a toast.
        list.getChildAt(0).performClick();
        assertEquals(screen.getString(R.string.wait_connect_finish_text), ShadowToast.getTextOfLatestToast());
        Host.idle();
        assertEquals(DeviceState.CONNECT, BleManage.getInstance().getMySingleDriver().getDeviceState());
        assertEquals(screen.getString(R.string.connected_text), rowText(R.id.tv_right_state).getText().toString());

        // A tap while connected keeps the link and asks by dialog. Its right button then
        // disconnects.
        list.getChildAt(0).performClick();
        assertEquals(DeviceState.CONNECT, BleManage.getInstance().getMySingleDriver().getDeviceState());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        Host.idle();
        assertEquals(DeviceState.DISCONNECT, BleManage.getInstance().getMySingleDriver().getDeviceState());
        assertEquals(screen.getString(R.string.disconnect_text), rowText(R.id.tv_right_state).getText().toString());
    }

    @Test
    public void theRightButtonStopsAndRestartsTheScan() {
        TextView button = screen.findViewById(R.id.right_btn);
        assertTrue(BleManage.getInstance().getMyBleScannerDriver().isScanner());
        assertEquals(screen.getString(R.string.scanning_text), button.getText().toString());
        button.performClick();
        assertFalse(BleManage.getInstance().getMyBleScannerDriver().isScanner());
        assertEquals(screen.getString(R.string.start_scan_text), button.getText().toString());
        // After the restart, the massager is listed again as a single row.
        button.performClick();
        Host.idle();
        assertTrue(BleManage.getInstance().getMyBleScannerDriver().isScanner());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
