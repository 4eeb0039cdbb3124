/*
 * Builds fixed eight-byte request frames with no payload and type 0: bind, unbind, factory
 * restore, setting-info request and alarm-clock-info request. Each method logs through
 * LogBlueUtils and FileWriteUtils and then returns the frame, which the caller sends.
 */
package com.selviro.blue.temp.util;

import com.selviro.blue.utils.FileWriteUtils;
import com.selviro.blue.utils.LogBlueUtils;

public class GeneralUtils {
    
    /**
     * 绑定设备
     *
     * @return
     */
    public static byte[] bandleDevice(){
        LogBlueUtils.e("状态：绑定设备");
        FileWriteUtils.initWrite("状态：绑定设备");
        // With PROTOCOL_VERSION at 1, the frame is AB 00 05 03 01 00 00 00.
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_BANGLE_DEVICE,(byte)0);
    }





    /**
     * 解绑设备
     * @return
     */
    public static byte[] unbandleDevice(){
        LogBlueUtils.e("状态：解绑设备");
        FileWriteUtils.initWrite("状态：解绑设备");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_UNBANDLE_DEVICE,(byte)0);
    }



    /**
     * 恢复出厂设置
     * @return
     */
    public static byte[] restoreFactory(){
        LogBlueUtils.e("状态：恢复出厂设置");
        FileWriteUtils.initWrite("状态：恢复出厂设置");
        // Factory restore uses id 0x0D, which is different from reset device (0x06).
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_RESTORE_FACTORY,(byte)0);
    }



    /**
     * 请求最近设置信息
     *
     * @return
     */
    public static byte[] requsetSettingInfo(){
        LogBlueUtils.e("状态：请求设置信息");
        FileWriteUtils.initWrite("状态：请求设置信息");
        // Uses id 0x09 to ask the device for its settings. Id 0x0A is a different command.
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_DEVICE_SETTING,(byte)0);
    }

    /**
     * 请求最近闹钟设置信息
     *
     * @return
     */
    public static byte[] requsetAlarmClockInfo(){
        LogBlueUtils.e("状态：请求闹钟信息");
        FileWriteUtils.initWrite("状态：请求闹钟信息");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_ALARM_CLOCK,(byte)0);
    }
}
