/*
 * Callbacks that BleScannerDriver calls for each scan result and each scan state change.
 */
package com.selviro.blue.listener;

import com.selviro.blue.bean.BlueDevice;
import com.selviro.blue.enums.BleScannerState;

public interface BleScannerListener {
    void scan(BlueDevice blueDevice);

    void scanState(BleScannerState state);
}
