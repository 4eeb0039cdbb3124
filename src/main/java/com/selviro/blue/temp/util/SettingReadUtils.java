/*
 * Builds the request that asks the device for one block of its stored settings. The constants are
 * the key values that pick the block, and requsetSettingInfo passes the chosen key to
 * IssuedUtil.getSendByte under CommandID.COMMAND_ID_DEVICE_SETTING_NEW.
 */
package com.selviro.blue.temp.util;

import com.selviro.blue.utils.FileWriteUtils;
import com.selviro.blue.utils.LogBlueUtils;

/**
 * description : 获取设备信息
 */
public class SettingReadUtils {

    /**
     * 获取个人档案
     */
    public static final byte KEY_SETTING_INFO_READ_PROFILE = 0X01;
    /**
     * 获取运动目标
     */
    public static final byte KEY_SETTING_INFO_READ_SPORT_TARGET = 0X02;
    /**
     * 获取久坐提醒
     */
    public static final byte KEY_SETTING_INFO_READ_SEDENTARY_REMIND = 0X03;
    /**
     * 获取长取提醒与勿扰模式
     */
    public static final byte KEY_SETTING_INFO_READ_NOTIFY_REMIND = 0X04;
    /**
     * 获取间隔同步数据时间
     */
    public static final byte KEY_SETTING_INFO_READ_BASIC_SLEEP_MONITORING = 0X05;
    /**
     * 获取设备时间与临界温度 、授权状态
     */
    public static final byte KEY_SETTING_INFO_READ_OTHER = 0X06;
    /**
     * 手环自动灭屏时间与亮度
     */
    public static final byte KEY_SETTING_INFO_READ_BASIC_HAND_BRIGHT = 0X07;

    /**
     * 获取心率自动检测
     */
    public static final byte KEY_SETTING_INFO_READ_HEART = 0X08;
    /**
     * 获取勿扰模式
     */
    public static final byte KEY_SETTING_INFO_READ_BASIC_DISTURB_MODE = 0X09;



    /***********************************************************************************************
     * *                  请求设置信息
     ***********************************************************************************************/

    public static byte[] requsetSettingInfo(byte settingType) {
        LogBlueUtils.e("状态：请求设置信息新API");
        FileWriteUtils.initWrite("状态：请求设置信息新API");
        // Uses the overload that takes no payload, so the packet carries only the command and the
        // key; the bytes are returned to the caller, not sent.
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_DEVICE_SETTING_NEW, settingType);
    }


}
