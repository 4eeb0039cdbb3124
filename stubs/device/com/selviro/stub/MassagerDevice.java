// Stand-in for the BLE massager, a device that can't be had here. It lives on Robolectric's
// Bluetooth shadows: it advertises as "MD-Massager", accepts a connection, offers the GATT services
// of whichever profile BleManage was configured with, records every frame written to it and can
// send notifications.
package com.selviro.stub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.selviro.blue.BleConfig;
import com.selviro.blue.BleManage;
import com.selviro.blue.bean.NotifyUUIDBean;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class MassagerDevice {
    public static final String NAME = "MD-Massager";
    public static final String ADDRESS = "C0:FF:EE:00:00:01";
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    /** Every frame written to the device, in order. */
    public final List<byte[]> written = new ArrayList<>();
    public final BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    private MassagerDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        // This scan result carries a null scan record, unlike a real LE advertisement, which
        // delivers its advertising data; the name is known only through the shadowed device.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -55, 0));
    }

    /** Puts the device in range: the next LE scan reports it. */
    public static MassagerDevice inRange() {
        return new MassagerDevice();
    }

    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Recorder());
        BleConfig config = BleManage.getInstance().getBleConfig();
        List<BluetoothGattService> services = new ArrayList<>();
        characteristic(services, config.SERVICE_UUID1, config.CHA_NOTIFY);
        characteristic(services, config.SERVICE_UUID1, config.CHA_WRITE);
        for (NotifyUUIDBean bean : config.getNotifyList()) {
            characteristic(services, bean.getServiceUUID(), bean.getCharacteristicUUID());
        }
        for (BluetoothGattService service : services) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                shadow.allowCharacteristicNotification(c);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(ADDRESS));
    }

    private static void characteristic(List<BluetoothGattService> services, String serviceUuid, String uuid) {
        BluetoothGattService service = null;
        for (BluetoothGattService s : services) {
            if (s.getUuid().equals(UUID.fromString(serviceUuid))) {
                service = s;
            }
        }
        if (service == null) {
            service = new BluetoothGattService(UUID.fromString(serviceUuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            services.add(service);
        }
        if (service.getCharacteristic(UUID.fromString(uuid)) == null) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            c.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(c);
        }
    }

    /** Sends a notification on the characteristic with this UUID, one byte per value. */
    public void notify(String uuid, int... values) {
        byte[] value = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            value[i] = (byte) values[i];
        }
        for (BluetoothGattService service : gatt.getServices()) {
            BluetoothGattCharacteristic c = service.getCharacteristic(UUID.fromString(uuid));
            if (c != null) {
                c.setValue(value);
                app.onCharacteristicChanged(gatt, c, value);
                return;
            }
        }
        throw new IllegalArgumentException("no characteristic " + uuid);
    }

    /** The link drops, as when the device goes out of range. */
    public void drop() {
        shadowOf(gatt).notifyDisconnection(ADDRESS);
    }

    public byte[] lastWritten() {
        return written.isEmpty() ? null : written.get(written.size() - 1);
    }

    /** Passes every callback on to the app, keeping each written frame. */
    private final class Recorder extends BluetoothGattCallback {
        /**
         * Only four callbacks are forwarded; any other, such as onCharacteristicRead, falls to
         * BluetoothGattCallback's empty default and never reaches the app, unlike a real
         * connection, where each goes to the app's callback.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            written.add(c.getValue().clone());
            app.onCharacteristicWrite(g, c, status);
        }
    }
}
