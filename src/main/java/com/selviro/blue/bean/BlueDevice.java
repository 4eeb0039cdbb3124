/*
 * Immutable carrier for one LE scan result, which BleScannerDriver builds and hands to each
 * scanner listener.
 */
package com.selviro.blue.bean;

import android.bluetooth.BluetoothDevice;

/**
 * One scan result: the device, its signal strength and its advertisement bytes.
 */
public class BlueDevice {
    private final BluetoothDevice device;
    private final int rssi;
    /**
     * Raw advertisement bytes, or null when the scan result had no scan record; getScanRecord
     * returns this same array reference.
     */
    private final byte[] scanRecord;

    public BlueDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
