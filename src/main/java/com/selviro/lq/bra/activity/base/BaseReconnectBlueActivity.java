/*
 * Base activity that listens to both app-wide drivers. A CONNECT saves the device's MAC. A
 * DISCONNECT either forgets it or starts a scan, and a scan result matching the saved MAC stops
 * the scan and connects with isReconnect set. Any broadcast with RECONNECT_SCANNER_STATE_CHANGLE
 * retries the same reconnect check. init registers the listeners and the receiver, and onDestroy
 * removes them.
 */
package com.selviro.lq.bra.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.viewbinding.ViewBinding;

import com.selviro.blue.BleManage;
import com.selviro.blue.bean.BlueDevice;
import com.selviro.blue.enums.BleScannerState;
import com.selviro.blue.enums.DeviceState;
import com.selviro.blue.enums.ScanNameType;
import com.selviro.blue.listener.BleScannerListener;
import com.selviro.blue.listener.BleStateListener;
import com.selviro.lq.bra.ble.BleConstans;
import com.selviro.lq.bra.ble.SharePreferenceDevice;

/**
 * Keeps the link to the last device: a device that connects is saved, and when the link drops it
 * is searched for and reconnected, except while the scanner screen is open. A link the user ends
 * (through DISCONNECTING) forgets the device.
 */
public abstract class BaseReconnectBlueActivity<T extends ViewBinding> extends BaseActivity<T> implements BleStateListener, BleScannerListener {
    /**
     * Any broadcast with this action makes the receiver try a reconnect.
     */
    public static final String RECONNECT_SCANNER_STATE_CHANGLE = "com.selviro.ble.RECONNECT_SCANNER_STATE_CHANGLE";

    private final BroadcastReceiver scannerClosedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reconnect();
        }
    };

    @Override
    protected void init() {
        // Each open subclass instance registers separately, so several open activities all react
        // to one DISCONNECT; scan's running check keeps this to a single scan.
        BleManage.getInstance().getMySingleDriver().addBleStateListener(this);
        BleManage.getInstance().getMyBleScannerDriver().addBleScannerLister(this);
        registerReceiver(scannerClosedReceiver, new IntentFilter(RECONNECT_SCANNER_STATE_CHANGLE));
    }

    /**
     * Previous state seen by this activity; used to tell a user-ended link from a dropped one.
     */
    private DeviceState lastState;

    @Override
    public void deviceStateChange(String mac, DeviceState deviceState) {
        if (deviceState == DeviceState.CONNECT) {
            SharePreferenceDevice.saveShareDevice(this, mac);
        } else if (deviceState == DeviceState.DISCONNECT && lastState == DeviceState.DISCONNECTING) {
            SharePreferenceDevice.clearAll(this);
        } else if (deviceState == DeviceState.DISCONNECT) {
            reconnect();
        }
        lastState = deviceState;
    }

    /**
     * Scans for the saved device while the link is down.
     */
    private void reconnect() {
        // Scans only while the driver is down, so a running or pending connection is left alone;
        // scan itself ignores the call if a scan already runs.
        DeviceState state = BleManage.getInstance().getMySingleDriver().getDeviceState();
        if (BleConstans.isOpenReconnectScanner && SharePreferenceDevice.readShareDevice(this) != null
                && (state == DeviceState.DISCONNECT || state == DeviceState.UNKNOW)) {
            BleManage.getInstance().getMyBleScannerDriver().scan(null, ScanNameType.ALL);
        }
    }

    @Override
    public void scan(BlueDevice blueDevice) {
        String mac = SharePreferenceDevice.readShareDevice(this);
        DeviceState state = BleManage.getInstance().getMySingleDriver().getDeviceState();
        // The MAC match is an exact, case-sensitive String.equals; with no saved device, mac is
        // null and nothing matches.
        if (BleConstans.isOpenReconnectScanner && blueDevice.getDevice().getAddress().equals(mac)
                && (state == DeviceState.DISCONNECT || state == DeviceState.UNKNOW)) {
            // The scan is stopped before connecting, so it delivers no more results while the
            // connection is set up.
            BleManage.getInstance().getMyBleScannerDriver().stop();
            // isReconnect true makes listeners get reConnected once the notifications are enabled.
            BleManage.getInstance().getMySingleDriver().connect(mac, blueDevice.getDevice(), true);
        }
    }

    @Override
    public void scanState(BleScannerState state) {
    }

    @Override
    public void onNotifySuccess(String mac) {
    }

    @Override
    public void reConnected(String mac) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listeners keeps the app-wide drivers from calling into a destroyed
        // activity.
        BleManage.getInstance().getMySingleDriver().removeBleStateListener(this);
        BleManage.getInstance().getMyBleScannerDriver().removeBleScannerLister(this);
        unregisterReceiver(scannerClosedReceiver);
    }
}
