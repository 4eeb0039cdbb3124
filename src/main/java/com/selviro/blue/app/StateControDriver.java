/*
 * Read-only static accessors for the connection: each returns whatever the
 * TempHelper.getInstance() object reports for connection state or connected device, with no
 * caching or null checks.
 */
package com.selviro.blue.app;

import android.bluetooth.BluetoothDevice;

import com.selviro.blue.enums.DeviceState;
import com.selviro.blue.temp.TempHelper;

public class StateControDriver {

    public static DeviceState getConnectState() {
        return TempHelper.getInstance().getConnectState();
    }

    public static BluetoothDevice getConnectDevice() {
        return TempHelper.getInstance().getConnectDevice();
    }

}
