/*
 * Turns a numeric control code into an action: 1 opens temperature testing, 5 closes it, and any
 * other code gives DEVICE_UNKNOW.
 */
package com.selviro.blue.temp.enums;

/**
 * 设备控制
 */

public enum DeviceContro{

    //设备未知错误
    DEVICE_UNKNOW,

    //开启体温检测
    DEVICE_OPEN_TEMP_TEST,

    //结束体温检测
    DEVICE_CLOSR_TEMP_TEST;

    public static DeviceContro getDeviceContro(int type){
        switch (type){
            case 5:
                return DeviceContro.DEVICE_CLOSR_TEMP_TEST;
            case 1:
                return DeviceContro.DEVICE_OPEN_TEMP_TEST;
            default:
                return DeviceContro.DEVICE_UNKNOW;
        }
    }
}
