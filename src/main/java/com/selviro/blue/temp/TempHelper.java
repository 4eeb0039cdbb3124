/*
 * Gives an app one access point to a Bluetooth thermometer. initBle configures BleManage with the
 * device's service and characteristic UUIDs and registers this instance for connection and data
 * callbacks. The setting methods build command frames with SettingIssuedUtils or SettingReadUtils
 * and send them through NotifyOrWriteUtils.writeData, and incoming notifications go back to
 * NotifyOrWriteUtils. The unit and alarm setters first change the SettingBean stored by
 * SharePreferenceSetting and save it. Scanner and connection-state calls go to the drivers
 * BleManage holds, and device notifications reach this class only after initBle has run.
 */
package com.selviro.blue.temp;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import com.selviro.blue.BleConfig;
import com.selviro.blue.BleManage;
import com.selviro.blue.app.BaseBlueApplication;
import com.selviro.blue.bean.NotifyUUIDBean;
import com.selviro.blue.enums.DeviceState;
import com.selviro.blue.enums.ScanNameType;
import com.selviro.blue.imp.SingleBleDriver;
import com.selviro.blue.listener.BleDataListener;
import com.selviro.blue.listener.BleScannerListener;
import com.selviro.blue.listener.BleStateListener;
import com.selviro.blue.temp.bean.SettingBean;
import com.selviro.blue.temp.bean.TempAutoTestBean;
import com.selviro.blue.temp.enums.MeasurePart;
import com.selviro.blue.temp.sharePreference.SharePreferenceSetting;
import com.selviro.blue.temp.util.NotifyOrWriteUtils;
import com.selviro.blue.temp.util.SettingIssuedUtils;
import com.selviro.blue.temp.util.SettingReadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 体温设备蓝牙辅助类
 */
public class TempHelper implements BleStateListener, BleDataListener {

    /**
     * Created lazily by getInstance and null until its first call.
     */
    private static TempHelper mTempHelper;

    /**
     * init the class.
     */
    public static TempHelper getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (null == mTempHelper) {
            synchronized (TempHelper.class) {
                if (null == mTempHelper) {
                    mTempHelper = new TempHelper();
                }
            }
        }

        return mTempHelper;
    }

    /**
     * get SingleBleDriver
     */
    public static SingleBleDriver getDriver() {
        // Fetched from BleManage on every call rather than cached, so it is whatever driver
        // BleManage returns at that moment.
        return BleManage.getInstance().getMySingleDriver();
    }


    // init the function
    public void initBle(Application MyApp) {
        // 初始化蓝牙的UUID
        BleConfig bleConfig = new BleConfig();

        // Notify and write use the same characteristic under one service, so commands and
        // notifications share it.
        bleConfig.SERVICE_UUID1 = "0000FFE0-0000-1000-8000-00805F9B34FB";
        bleConfig.CHA_NOTIFY = "0000FFE1-0000-1000-8000-00805F9B34FB";
        bleConfig.CHA_WRITE = "0000FFE1-0000-1000-8000-00805F9B34FB";
        List<NotifyUUIDBean> notifyList = new ArrayList<>();
        // The notify list holds that same service and characteristic pair as its single entry.
        NotifyUUIDBean notifyUUIDBean = new NotifyUUIDBean("0000FFE0-0000-1000-8000-00805F9B34FB", "0000FFE1-0000-1000-8000-00805F9B34FB");
        notifyList.add(notifyUUIDBean);
        bleConfig.setNotifyList(notifyList);
        bleConfig.setBleLog(false, "yykj_temp:");
        bleConfig.setScanBleLog(false);
        bleConfig.setFileInfo(true, "yykj", "yykj_temp");
        // BleManage is initialised before the two listener registrations below, which fetch the
        // driver from it; calling initBle again repeats both add calls.
        BleManage.getInstance().init(MyApp, bleConfig);

        // bind the Ble Data Listener
        getDriver().addBleDataListener(this);
        // bind the Ble State Listener
        getDriver().addBleStateListener(this);
    }

    /**
     * 设置测量位置。
     *
     * @param measurePart
     *     测量位置：头部，手部
     */
    public static void settingMeasurePart(MeasurePart measurePart) {
        // HEAD becomes byte 2 and HAND byte 1, and that byte is placed into the frame built on the
        // next line.
        byte part = MeasurePart.getBytes(measurePart);

        byte[] res = SettingIssuedUtils.setTempMeasureParts(part);

        // Unlike the unit and alarm setters, this stores nothing in SharePreferenceSetting.
        NotifyOrWriteUtils.writeData(null, res);
    }

    /**
     * read the info
     */
    public static void readMeasureSettings() {
        // Only a request is sent; any reply arrives later as a notification through notify, not as
        // a return value.
        NotifyOrWriteUtils.writeData(null, SettingReadUtils.requsetSettingInfo((byte) 8));
    }

    /**
     * 设置自动测温参数
     */
    public void settingMeasureSettings(TempAutoTestBean settings) {
        // The stored SettingBean is read and passed in with the new settings, but nothing is saved
        // here, so the stored bean stays as it was.
        byte[] res = SettingIssuedUtils.setTempAuto(settings,
            SharePreferenceSetting.readShareDevice(BaseBlueApplication.getApplication()));
        NotifyOrWriteUtils.writeData(null, res);
    }

    /**
     * 设置报警温度
     *
     * @param hightTemp
     *     高体温报警值
     * @param lowTemp
     *     低体温报警值
     * @param superHightTemp
     *     最高体温报警值
     */
    public void settingAlarmTemp(float hightTemp, float lowTemp, float superHightTemp) {

        // The thresholds are saved before the frame is built, so the frame also carries the other
        // stored fields. They keep their fractions, such as the default 37.1.
        SettingBean settingBean = SharePreferenceSetting.readShareDevice(BaseBlueApplication.getApplication());

        // superHightTemp goes to maxHighTemp, hightTemp to maxTemp and lowTemp to minTemp,
        // unchecked for order; for example 38.0, 36.0 and 39.5 are stored exactly as given.
        settingBean.setMaxHighTemp(superHightTemp);
        settingBean.setMaxTemp(hightTemp);
        settingBean.setMinTemp(lowTemp);

        SharePreferenceSetting.saveShareDevice(BaseBlueApplication.getApplication(), settingBean);

        byte[] res = SettingIssuedUtils.settingAlarmTemp(settingBean);
        NotifyOrWriteUtils.writeData(null, res);
    }

    /**
     * 报警温度开关
     *
     * @param isOpen
     *     是否开启，报警提示
     */
    public void switchTemp(boolean isOpen) {
        // Only the on/off flag is sent; nothing is written to SharePreferenceSetting.
        NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.switchTemp(isOpen));

    }

    /**
     * 设置体温单位
     *
     * @param flag
     *     SettingBean.UNIT_C 摄氏度；
     *     SettingBean.UNIT_F 华氏度;
     */
    public void settingUnit(int flag) {

        SettingBean settingBean = SharePreferenceSetting.readShareDevice(BaseBlueApplication.getApplication());
        // flag is stored as given, and values other than UNIT_C and UNIT_F are not rejected.
        settingBean.setTempUnit(flag);

        SharePreferenceSetting.saveShareDevice(BaseBlueApplication.getApplication(), settingBean);

        // The frame is built from the bean after it has been saved, so the stored unit and the
        // sent unit match.
        NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setTempMeasureUnit(settingBean));
    }


    /**
     * 获取当前的连接状态
     */
    public static DeviceState getConnectState() {
        // Read from the driver on every call, because deviceStateChange keeps no copy.
        return getDriver().getDeviceState();
    }

    /**
     * get BlueDevice
     */
    public static BluetoothDevice getConnectDevice() {
        return getDriver().getConnectDevice();
    }


    /* start:: scanner */

    /**
     * 获取当前扫描状态
     */
    public static boolean getScannerState() {
        // Every scanner call goes straight to BleManage's scanner driver; this class keeps no scan
        // state of its own.
        return BleManage.getInstance().getMyBleScannerDriver().isScanner();
    }

    /**
     * deviceName and nameType are passed unchanged to the scanner driver, which decides how names
     * are matched.
     */
    public static void openScanner(String deviceName, ScanNameType nameType) {
        BleManage.getInstance().getMyBleScannerDriver().scan(deviceName, nameType);
    }

    public static void closeScanner() {
        BleManage.getInstance().getMyBleScannerDriver().stop();
    }

    /**
     * Scanner listeners go to the scanner driver, separate from the data and state listeners that
     * initBle adds to the single driver.
     */
    public static void addBleScannerListener(BleScannerListener scannerListener) {
        BleManage.getInstance().getMyBleScannerDriver().addBleScannerLister(scannerListener);
    }

    public static void removeBleScannerListener(BleScannerListener scannerListener) {
        BleManage.getInstance().getMyBleScannerDriver().removeBleScannerLister(scannerListener);
    }
    /* end:: scanner */


    @Override
    public void deviceStateChange(String mac, DeviceState deviceState) {

    }

    /**
     * Hands every notification to NotifyOrWriteUtils, which takes the device's acks and frames.
     */
    @Override
    public void notify(String mac, String value_uuid, byte[] data) {
        // value_uuid is dropped, so data from any notifying characteristic reaches the same
        // handler.
        NotifyOrWriteUtils.notify(mac, data);
    }

    /**
     * This callback and the two below are empty, so a notify success, a reconnect or a
     * characteristic read produces no action here.
     */
    @Override
    public void onNotifySuccess(String mac) {

    }

    @Override
    public void reConnected(String mac) {

    }

    @Override
    public void read(String macAddress, String uuid, byte[] bytes) {

    }
}
