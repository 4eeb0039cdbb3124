/*
 * Names the kinds of setting whose success can be reported and maps a numeric key to one of them.
 * It is the type passed to BleInfoCallback.callSettingSuccess. Keys that have no case become
 * SUCCESS_UNKONW instead of throwing, so unknown keys still give a value.
 */
package com.selviro.blue.temp.enums;

/**
 * @Description: 设置回调信息
 */

public enum SettingSuccess {
    // 同步系统时间
    SUCCESS_KEY_SETTING_SYS_TIME,

    // 设置闹钟
    SUCCESS_KEY_SETTING_SET_ALARM_CLOCK,

    // 设置运动目标
    SUCCESS_KEY_SETTING_SPORT_TARGET,

    //设置个人信息
    SUCCESS_KEY_SETTING_PROFILE,

    //设置久坐提醒
    SUCCESS_KEY_SETTING_SEDENTARY_REMIND,

    //设置佩戴方式
    SUCCESS_KEY_SETTING_WEARING_WAY,

    //设置信息提醒
    SUCCESS_KEY_SETTING_NOTIFY_REMIND,

    //设置设备基本信息
    SUCCESS_KEY_SETTING_DEVICE_BASIS,

    //设置 基础 抬腕开关
    SUCCESS_KEY_SETTING_BASIC_HAND_BRIGHT,

    //设置 匹配开关
    SUCCESS_KEY_SETTING_SWITCH_MATCHING,

    //设置 寻手环开关
    SUCCESS_KEY_SETTING_FIND_BRACELET,

    //设置 拍照开关
    SUCCESS_KEY_SETTING_SWITCH_PHOTO,

    //设置 心率精准开关
    SUCCESS_KEY_SETTING_SWITCH_HEART,

    //设置 血压精准开关
    SUCCESS_KEY_SETTING_SWITCH_BLOOD_PRESSURE,

    //设置 基础 睡眠监测
    SUCCESS_KEY_SETTING_BASIC_SLEEP_MONITORING,

    //设置 安卓 来电提醒
    SUCCESS_KEY_SETTING_SWITCH_ANDROD_CALL,

    //设置 安卓 信息内容
    SUCCESS_KEY_SETTING_SWITCH_ANDROID_CONTENT,

    //设置 基础 勿扰模式
    SUCCESS_KEY_SETTING_BASIC_DISTURB_MODE,

    //设置 语言
    SUCCESS_KEY_SETTING_SET_LANGUAGE,

    //设置 自动心率监测
    SUCCESS_KEY_SETTING_SET_HEART_AUTO,

    /**
     * Returned for any key without a case; a constant added above it is never returned until a
     * matching case is added to getSettingSuccess.
     */
    SUCCESS_UNKONW;


    /**
     * Keys 1 through 15 map in order to the first fifteen constants. Keys 16 and 19 have no case,
     * so 17 and 18 map to the Android call and content switches, and 20 through 22 map to disturb
     * mode, language and automatic heart rate. For example, key 19, key 0 or any negative key
     * returns SUCCESS_UNKONW.
     */
    public static SettingSuccess getSettingSuccess(int key) {
        switch (key) {

            case 1:
                return SUCCESS_KEY_SETTING_SYS_TIME;
            case 2:
                return SUCCESS_KEY_SETTING_SET_ALARM_CLOCK;
            case 3:
                return SUCCESS_KEY_SETTING_SPORT_TARGET;
            case 4:
                return SUCCESS_KEY_SETTING_PROFILE;
            case 5:
                return SUCCESS_KEY_SETTING_SEDENTARY_REMIND;
            case 6:
                return SUCCESS_KEY_SETTING_WEARING_WAY;
            case 7:
                return SUCCESS_KEY_SETTING_NOTIFY_REMIND;
            case 8:
                return SUCCESS_KEY_SETTING_DEVICE_BASIS;
            case 9:
                return SUCCESS_KEY_SETTING_BASIC_HAND_BRIGHT;
            case 10:
                return SUCCESS_KEY_SETTING_SWITCH_MATCHING;
            case 11:
                return SUCCESS_KEY_SETTING_FIND_BRACELET;
            case 12:
                return SUCCESS_KEY_SETTING_SWITCH_PHOTO;
            case 13:
                return SUCCESS_KEY_SETTING_SWITCH_HEART;
            case 14:
                return SUCCESS_KEY_SETTING_SWITCH_BLOOD_PRESSURE;
            case 15:
                return SUCCESS_KEY_SETTING_BASIC_SLEEP_MONITORING;
            case 17:
                return SUCCESS_KEY_SETTING_SWITCH_ANDROD_CALL;
            case 18:
                return SUCCESS_KEY_SETTING_SWITCH_ANDROID_CONTENT;
            case 20:
                return SUCCESS_KEY_SETTING_BASIC_DISTURB_MODE;
            case 21:
                return SUCCESS_KEY_SETTING_SET_LANGUAGE;
            case 22:
                return SUCCESS_KEY_SETTING_SET_HEART_AUTO;
            default:
                return SUCCESS_UNKONW;
        }
    }

}
