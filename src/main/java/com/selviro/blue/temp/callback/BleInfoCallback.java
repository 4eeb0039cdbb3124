package com.selviro.blue.temp.callback;

import com.selviro.blue.temp.enums.DeviceContro;
import com.selviro.blue.temp.enums.SettingSuccess;

/**
 * @Description: Ble回调方法
 */

public interface BleInfoCallback {

    /**
     * 设置信息
     */
    void settingInfo(int data);

    /**
     * 设置成功
     */
    void callSettingSuccess(SettingSuccess settingSuccess, boolean isGroup);

    /**
     * 设备控制
     */
    void callDeviceContro(DeviceContro deviceContro);
}
