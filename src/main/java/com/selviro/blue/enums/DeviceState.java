/*
 * Connection states of SingleBleDriver, with a mapping to the localized label that the massage
 * screen shows in its title bar.
 */
package com.selviro.blue.enums;

import android.content.Context;

import com.selviro.blue.R;

/**
 * Connection state of the single driver.
 */
public enum DeviceState {
    CONNECT, CONNECTING, DISCONNECT, DISCONNECTING, UNKNOW;

    /**
     * Any state without its own case, which is only UNKNOW, falls to the not-connected text; a
     * null state throws a NullPointerException when the switch reads it.
     */
    public static String getDeviceState(Context context, DeviceState state) {
        switch (state) {
            case CONNECT:
                return context.getString(R.string.connected_text);
            case CONNECTING:
                return context.getString(R.string.connectting_text);
            case DISCONNECT:
                return context.getString(R.string.disconnect_text);
            case DISCONNECTING:
                return context.getString(R.string.device_disconnect_text);
            default:
                return context.getString(R.string.device_unconnect_text);
        }
    }
}
