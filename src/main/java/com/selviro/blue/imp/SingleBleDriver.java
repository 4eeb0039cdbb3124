/*
 * Drives one GATT connection. connect opens it, onConnectionStateChange starts service discovery,
 * onServicesDiscovered queues the profile's notify characteristics, and enableNextNotify writes
 * their descriptors one at a time, with each onDescriptorWrite releasing the next, until the queue
 * is empty and CONNECT is reported. Platform callbacks are posted to the main-thread handler, so
 * gatt, notifyQueue and deviceState change only on that thread as long as the public methods are
 * also called there. Each callback first checks that it belongs to the current gatt, so events
 * from a replaced or closed connection are dropped. init must run before connect or writeData,
 * which read the stored context and config.
 */
package com.selviro.blue.imp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selviro.blue.BleConfig;
import com.selviro.blue.bean.NotifyUUIDBean;
import com.selviro.blue.enums.DeviceState;
import com.selviro.blue.listener.BleDataListener;
import com.selviro.blue.listener.BleStateListener;
import com.selviro.blue.utils.BleUtils;
import com.selviro.blue.utils.LogBlueUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One GATT connection at a time. Connecting discovers the services, switches on the notifications
 * of the profile one after another, then reports CONNECT. Listeners are called on the main thread.
 */
public class SingleBleDriver extends BluetoothGattCallback {
    /**
     * Client Characteristic Configuration descriptor, the standard descriptor a client writes to
     * switch notifications on.
     */
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BleStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<BleDataListener> dataListeners = new CopyOnWriteArrayList<>();
    /**
     * Characteristics still to enable; touched only inside the runnables posted to the main
     * thread.
     */
    private final LinkedList<BluetoothGattCharacteristic> notifyQueue = new LinkedList<>();

    private Context context;
    private BleConfig config;
    private BluetoothGatt gatt;
    private BluetoothDevice connectDevice;
    private DeviceState deviceState = DeviceState.UNKNOW;
    /**
     * Kept from connect so that the CONNECT reached later also fires reConnected for listeners.
     */
    private boolean isReconnect;

    public void init(Context context, BleConfig config) {
        this.context = context;
        this.config = config;
    }

    public void connect(String mac, BluetoothDevice device, boolean isReconnect) {
        // The previous connection is closed without a state report; its late callbacks then fail
        // the g != gatt check, because gatt is replaced just below.
        if (gatt != null) {
            gatt.close();
        }
        this.isReconnect = isReconnect;
        // A passed device takes precedence; with null, the device is looked up by MAC through the
        // default adapter.
        connectDevice = device != null ? device : BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        setState(DeviceState.CONNECTING);
        // autoConnect false asks for a direct connection attempt; the outcome arrives in
        // onConnectionStateChange.
        gatt = connectDevice.connectGatt(context, false, this);
    }

    /**
     * Ends the link through DISCONNECTING, which tells listeners that it was asked for.
     *
     * @param isReconnect false when the user ends the link, as every caller does
     */
    public void disConnect(boolean isReconnect) {
        if (gatt == null) {
            setState(DeviceState.DISCONNECT);
            return;
        }
        // Read before setState overwrites deviceState with DISCONNECTING.
        boolean wasConnected = deviceState == DeviceState.CONNECT;
        setState(DeviceState.DISCONNECTING);
        gatt.disconnect();
        // If the link had not reached CONNECT (still connecting or enabling notifications), the
        // gatt is closed here and DISCONNECT is reported at once; a CONNECT link is closed later,
        // when onConnectionStateChange reports STATE_DISCONNECTED.
        if (!wasConnected) {
            closeGatt();
        }
    }

    /**
     * @return true when the write to CHA_WRITE was issued
     */
    public boolean writeData(byte[] bytes) {
        if (gatt == null) {
            return false;
        }
        // The characteristic is looked up on every call, so the method returns false before
        // discovery or when SERVICE_UUID1 or CHA_WRITE is absent on the device.
        BluetoothGattService service = gatt.getService(UUID.fromString(config.SERVICE_UUID1));
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID.fromString(config.CHA_WRITE));
        if (characteristic == null) {
            return false;
        }
        LogBlueUtils.e("writeData:" + BleUtils.toHexString(bytes));
        characteristic.setValue(bytes);
        // true means only that the write request was started, not that the device received the
        // bytes.
        return gatt.writeCharacteristic(characteristic);
    }

    public DeviceState getDeviceState() {
        return deviceState;
    }

    public BluetoothDevice getConnectDevice() {
        return connectDevice;
    }

    public void addBleStateListener(BleStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeBleStateListener(BleStateListener listener) {
        stateListeners.remove(listener);
    }

    public void addBleDataListener(BleDataListener listener) {
        if (!dataListeners.contains(listener)) {
            dataListeners.add(listener);
        }
    }

    public void removeBleDataListener(BleDataListener listener) {
        dataListeners.remove(listener);
    }

    private void setState(DeviceState state) {
        deviceState = state;
        // MAC of the last device given to connect, so the DISCONNECT reported after closing still
        // names it; null before any connect.
        String mac = connectDevice == null ? null : connectDevice.getAddress();
        for (BleStateListener listener : stateListeners) {
            listener.deviceStateChange(mac, state);
        }
    }

    private void closeGatt() {
        // Safe to call twice for the gatt part, but DISCONNECT is reported on every call.
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        setState(DeviceState.DISCONNECT);
    }

    @Override
    public void onConnectionStateChange(final BluetoothGatt g, int status, final int newState) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A callback from a gatt that connect replaced or closeGatt cleared is ignored.
                if (g != gatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // CONNECT is not reported yet; the discovery result arrives in
                    // onServicesDiscovered.
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Covers both a dropped link and the end of a disConnect from CONNECT;
                    // listeners see DISCONNECT either way.
                    closeGatt();
                }
            }
        });
    }

    @Override
    public void onServicesDiscovered(final BluetoothGatt g, int status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (g != gatt) {
                    return;
                }
                // Cleared so that characteristics left from an earlier discovery are not enabled
                // again.
                notifyQueue.clear();
                // The main notify characteristic goes first, then the extra ones in list order.
                queueNotify(config.SERVICE_UUID1, config.CHA_NOTIFY);
                for (NotifyUUIDBean bean : config.getNotifyList()) {
                    queueNotify(bean.getServiceUUID(), bean.getCharacteristicUUID());
                }
                enableNextNotify();
            }
        });
    }

    private void queueNotify(String serviceUUID, String characteristicUUID) {
        // An unknown service or characteristic is skipped without error, so a profile that lists
        // absent UUIDs still reaches CONNECT.
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUUID));
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUUID));
        // The same characteristic object found twice is queued once.
        if (characteristic != null && !notifyQueue.contains(characteristic)) {
            notifyQueue.add(characteristic);
        }
    }

    /**
     * Switches on the head of the queue; its descriptor write calls back for the next one.
     */
    private void enableNextNotify() {
        // A characteristic without the descriptor, or whose descriptor write fails to start, only
        // gets the local notification switch, and the loop moves on to the next one.
        while (!notifyQueue.isEmpty()) {
            BluetoothGattCharacteristic characteristic = notifyQueue.poll();
            gatt.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCC_DESCRIPTOR);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // Android GATT runs one request at a time, so the loop stops here and
                // onDescriptorWrite continues with the next characteristic.
                if (gatt.writeDescriptor(descriptor)) {
                    return;
                }
            }
        }
        // Reached when the queue is empty; e.g. a profile with CHA_NOTIFY and two extra
        // characteristics whose writes all start gets here after three descriptor callbacks, then
        // reports CONNECT, onNotifySuccess and, on a reconnect, reConnected.
        String mac = connectDevice.getAddress();
        setState(DeviceState.CONNECT);
        for (BleStateListener listener : stateListeners) {
            listener.onNotifySuccess(mac);
            if (isReconnect) {
                listener.reConnected(mac);
            }
        }
    }

    @Override
    public void onDescriptorWrite(final BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The write status is not checked; any completion moves on to the next
                // characteristic.
                if (g == gatt) {
                    enableNextNotify();
                }
            }
        });
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
        deliver(g, characteristic, false);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        deliver(g, characteristic, true);
    }

    /**
     * Hands a characteristic's value to every data listener on the main thread.
     */
    private void deliver(BluetoothGatt g, BluetoothGattCharacteristic characteristic, final boolean read) {
        // The UUID is upper-cased text, so listeners compare it with upper-case constants such as
        // the battery UUID.
        final String uuid = characteristic.getUuid().toString().toUpperCase();
        // Value, UUID and MAC are captured on the callback thread, because the runnable runs later
        // on the main thread while the characteristic keeps receiving values.
        final byte[] value = characteristic.getValue();
        final String mac = g.getDevice().getAddress();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BleDataListener listener : dataListeners) {
                    if (read) {
                        listener.read(mac, uuid, value);
                    } else {
                        listener.notify(mac, uuid, value);
                    }
                }
            }
        });
    }
}
