/*
 * Wraps the platform LE scanner. scan starts one scan with this object as the callback, each
 * result is wrapped in a BlueDevice and fanned out to the registered listeners, and stop or a scan
 * failure ends it. The scanner field doubles as the running flag, so a second scan call while one
 * runs is ignored. init must be called before scan, because scan reads the context that init
 * stores.
 */
package com.selviro.blue.imp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.selviro.blue.bean.BlueDevice;
import com.selviro.blue.enums.BleScannerState;
import com.selviro.blue.enums.ScanNameType;
import com.selviro.blue.listener.BleScannerListener;
import com.selviro.blue.utils.LogBlueUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * LE scan that hands every result to its listeners until stop is called.
 */
public class BleScannerDriver extends ScanCallback {
    /**
     * Copy-on-write, so a listener can add or remove itself while results are being delivered.
     */
    private final List<BleScannerListener> listeners = new CopyOnWriteArrayList<>();
    private Context context;
    private boolean isScanLog;
    private BluetoothLeScanner scanner;

    public void init(Context context, boolean isScanLog) {
        this.context = context;
        this.isScanLog = isScanLog;
    }

    /**
     * @param name not used by ScanNameType.ALL, which reports every device
     */
    public void scan(String name, ScanNameType type) {
        // Already scanning: the running scan is kept and no state is reported.
        if (scanner != null) {
            return;
        }
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // An adapter that is missing or switched off gives no scanner, and that is reported as
        // SCAN_ERROR.
        BluetoothLeScanner leScanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            setState(BleScannerState.SCAN_ERROR);
            return;
        }
        scanner = leScanner;
        setState(BleScannerState.SCANNING);
        leScanner.startScan(this);
    }

    public void stop() {
        if (scanner == null) {
            return;
        }
        // The field is cleared before stopScan, so isScanner is false and a new scan may start
        // even from a listener reacting to SCAN_STOP.
        BluetoothLeScanner leScanner = scanner;
        scanner = null;
        leScanner.stopScan(this);
        setState(BleScannerState.SCAN_STOP);
    }

    public boolean isScanner() {
        return scanner != null;
    }

    public void addBleScannerLister(BleScannerListener listener) {
        // Duplicates are ignored, so a listener added twice still gets each result once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeBleScannerLister(BleScannerListener listener) {
        listeners.remove(listener);
    }

    private void setState(BleScannerState state) {
        for (BleScannerListener listener : listeners) {
            listener.scanState(state);
        }
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        if (isScanLog) {
            LogBlueUtils.e("scan:" + result.getDevice().getAddress() + " rssi:" + result.getRssi());
        }
        BlueDevice blueDevice = new BlueDevice(result.getDevice(), result.getRssi(),
                result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
        for (BleScannerListener listener : listeners) {
            listener.scan(blueDevice);
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        // Cleared so that the next scan call starts afresh instead of being ignored.
        scanner = null;
        setState(BleScannerState.SCAN_ERROR);
    }
}
