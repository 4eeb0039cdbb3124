package com.selviro.blue;

import android.app.Application;

import com.selviro.blue.app.BaseBlueApplication;
import com.selviro.blue.imp.BleScannerDriver;
import com.selviro.blue.imp.SingleBleDriver;
import com.selviro.blue.utils.FileWriteUtils;
import com.selviro.blue.utils.LogBlueUtils;

/**
 * Holds the one connection driver and the one scanner driver of the app. init may be called again
 * with another profile: the new UUIDs apply to the next connection, and registered listeners stay.
 */
public class BleManage {
    private static final BleManage instance = new BleManage();

    private final SingleBleDriver mySingleDriver = new SingleBleDriver();
    private final BleScannerDriver myBleScannerDriver = new BleScannerDriver();
    private BleConfig config;

    public static BleManage getInstance() {
        return instance;
    }

    public void init(Application application, BleConfig config) {
        this.config = config;
        BaseBlueApplication.setApplication(application);
        LogBlueUtils.setLog(config.isBleLog, config.bleLogTag);
        FileWriteUtils.setFileInfo(application, config.isWriteFile, config.fileFolder, config.fileName);
        mySingleDriver.init(application, config);
        myBleScannerDriver.init(application, config.isScanBleLog);
    }

    public BleConfig getBleConfig() {
        return config;
    }

    public SingleBleDriver getMySingleDriver() {
        return mySingleDriver;
    }

    public BleScannerDriver getMyBleScannerDriver() {
        return myBleScannerDriver;
    }
}
