package com.selviro.blue.temp.util;

/**
 * Each value goes into byte 3 of packets built by IssuedUtil.getSendByte. The fields are not
 * final, so assigning one changes every later packet.
 */
public class CommandID {

    /***
     * 0x01 表示 OTA升级
     */
    public  static byte COMMAND_ID_OTA = 0x01;

    /***
     * 0x02 表示 APP与设备设置检查命令
     */
    public static  byte COMMAND_ID_SETTING_ORDER = 0x02;


    /***
     * 0x03 表示绑定设备
     */
    public static  byte COMMAND_ID_BANGLE_DEVICE=0x03;

    /***
     * 0x04 表示解绑设备
     */
    public static  byte COMMAND_ID_UNBANDLE_DEVICE=0x04;


    /***
     * 0x05 表示运动信息
     */
    public static  byte COMMAND_ID_SPORT_INFO=0x05;


    /***
     * 0x06 表示复位设备
     */
    public static  byte COMMAND_ID_RESET_DEVICE=0x06;


    /***
     * 0x07 表示工厂测试
     */
    public static  byte COMMAND_ID_FACTORY_TEST = 0x07;

    /***
     * 0x08 表示闹钟
     */
    public static  byte COMMAND_ID_ALARM_CLOCK = 0x08;


    /***
     * 0x09表示设备设置信息的传输
     */
    public static  byte COMMAND_ID_DEVICE_SETTING = 0x09;



    /***
     * 0x0A表示设备设置信息的传输   主动发送给设备
     */
    public static  byte COMMAND_ID_DEVICE_SETTING_NEW = 0x0A;

    /***
     * 0x0B 体温校准历史
     */

    public static  byte COMMAND_ID_DEVICE_TEST = 0x0B;


    /**
    *       0x0c设备回传的控制命令
     */

    public static  byte COMMAND_ID_DEVICE_CONTROL = 0x0C;


    /**
     * Sent by GeneralUtils.restoreFactory.
     */
    public static  byte COMMAND_ID_RESTORE_FACTORY = 0x0D;

}
