package com.selviro.blue.listener;

import com.selviro.blue.enums.DeviceState;

public interface BleStateListener {
    void deviceStateChange(String mac, DeviceState deviceState);

    /**
     * Every notification of the profile is switched on.
     */
    void onNotifySuccess(String mac);

    /**
     * A connection started with isReconnect set is ready.
     */
    void reConnected(String mac);
}
