/*
 * Holds process-wide static device settings and a set of BleInfoCallback listeners, and passes
 * device events to those listeners. setSettingSuccess handles acknowledgements of setting
 * commands. While NotifyOrWriteUtils.dataType is SYNCHRONOUS, each acknowledgement writes the next
 * setting, which forms a chain: clock, language, 24-hour, alarm temperature, unit, then real-time
 * steps. After that step it notifies every listener. init restores the default settings and then
 * calls setType(0).
 */
package com.selviro.blue.temp.util;

import com.selviro.blue.app.BaseBlueApplication;
import com.selviro.blue.enums.DataType;
import com.selviro.blue.temp.bean.PowerLowerBean;
import com.selviro.blue.temp.bean.SedentaryRemindBean;
import com.selviro.blue.temp.bean.TempAutoTestBean;
import com.selviro.blue.temp.callback.BleInfoCallback;
import com.selviro.blue.temp.enums.DeviceContro;
import com.selviro.blue.temp.enums.SettingSuccess;
import com.selviro.blue.temp.sharePreference.SharePreferenceSetting;
import com.selviro.blue.utils.FileWriteUtils;
import com.selviro.blue.utils.LogBlueUtils;

import java.util.HashSet;
import java.util.Set;

public class BleDataUtils {


    /**
     * A HashSet means registering the same callback twice keeps one entry, and notification order
     * is unspecified.
     */
    public static Set<BleInfoCallback> bleInfoSet = new HashSet<>();

    public static SedentaryRemindBean remindBean = new SedentaryRemindBean();
    public static boolean isVibration = true;
    public static boolean isLeft = true;
    public static boolean isSleep = true;
    public static boolean isEnglish = false;
    public static PowerLowerBean handBrightBean = new PowerLowerBean(0,8,0,22,0);
    public static PowerLowerBean sleepNonitringBean = new PowerLowerBean(1,22,0,12,0);
    public static PowerLowerBean DisturbModeBean = new PowerLowerBean(0,22,0,8,0);
    public static TempAutoTestBean autoBean= new TempAutoTestBean();

    /**
     * These values must match the field initializers above, so that a reset looks the same as a
     * fresh start. Listeners hear about the reset through setType(0) at the end.
     */
    public static void init(){
        remindBean = new SedentaryRemindBean();
        isVibration = true;
        isLeft = true;
        isSleep = true;
        isEnglish = false;
        handBrightBean = new PowerLowerBean(0,8,0,22,0);
        sleepNonitringBean = new PowerLowerBean(1,22,0,12,0);
        DisturbModeBean = new PowerLowerBean(0,22,0,8,0);
        autoBean= new TempAutoTestBean();
        setType(0);
    }

    public static void addCallBack(BleInfoCallback callBack){
        bleInfoSet.add(callBack);
    }
    public static void removeCallBack(BleInfoCallback callBack){
        bleInfoSet.remove(callBack);
    }
    public static void setType(int type){
        for (BleInfoCallback callBack : bleInfoSet){
            callBack.settingInfo(type);
        }
    }


    public  static void setDeviceContro(byte commandId){
        // Command id 1 sends no device-control event. Other ids are looked up by their unsigned
        // value, so byte 0x80 maps to 128, not -128.
        if (commandId == 1)return;
            for (BleInfoCallback callBack : bleInfoSet){
                callBack.callDeviceContro(DeviceContro.getDeviceContro(commandId&0xff));
            }
    }



    public static void setSettingSuccess(byte commandId , int issted){
        LogBlueUtils.e("设置的commentId:"+(commandId&0xff)+"设置状态"+(issted==1));
        FileWriteUtils.initWrite("设置的commentId:"+(commandId&0xff)+"设置状态"+(issted==1));
        // Follow-up writes happen only in the SYNCHRONOUS state. An acknowledgement received
        // outside a sync pass only logs and notifies.
        switch (commandId){
            case 1:
                LogBlueUtils.e("状态：响应设置系统时钟");
                FileWriteUtils.initWrite("状态：响应设置系统时钟");
                if (NotifyOrWriteUtils.dataType == DataType.SYNCHRONOUS){
                    // The clock acknowledgement starts the sync chain by sending the language
                    // index for the current locale.
                    NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setLanguage(LanguageUtil.getLanguage()));
                }
                break;
            case 8:
                LogBlueUtils.e("状态：响应设置报警温度");
                FileWriteUtils.initWrite("状态：响应设置报警温度");
                if (NotifyOrWriteUtils.dataType == DataType.SYNCHRONOUS){
                    // The stored settings are read again at this point. If nothing has been saved,
                    // the default SettingBean is sent.
                    NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setTempMeasureUnit(SharePreferenceSetting.readShareDevice(BaseBlueApplication.getApplication())));
                }
                break;
            case 11:
                LogBlueUtils.e("状态：响应设置手机找手环命令");
                FileWriteUtils.initWrite("状态：响应设置手机找手环命令");
                break;
            case 15:
                LogBlueUtils.e("状态：响应设置睡眠开关设置");
                FileWriteUtils.initWrite("状态：响应设置睡眠开关设置");
                break;
            case 21:
                LogBlueUtils.e("状态：响应设置语言设置");
                FileWriteUtils.initWrite("状态：响应设置语言设置");
                if (NotifyOrWriteUtils.dataType == DataType.SYNCHRONOUS){
                    NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setSystem24(LanguageUtil.is24()));
                }
                break;
            case 22:
                LogBlueUtils.e("状态：响应设置温度自动测量");
                FileWriteUtils.initWrite("状态：响应设置温度自动测量");
                break;
            case 25:
                LogBlueUtils.e("状态：设置温度测量单位");
                FileWriteUtils.initWrite("状态：设置温度测量单位");
                if (NotifyOrWriteUtils.dataType == DataType.SYNCHRONOUS){
                    // The unit acknowledgement ends the settings chain. It requests real-time
                    // steps and moves dataType to SYNCHRONOUS_SPORT, so later setting
                    // acknowledgements no longer write anything.
                    NotifyOrWriteUtils.writeData(null, SportIssuedUtil.realTimeStep());
                    NotifyOrWriteUtils.dataType = DataType.SYNCHRONOUS_SPORT;
                }
                break;
            case 26:
                LogBlueUtils.e("状态：响应设置是否24小时进制");
                FileWriteUtils.initWrite("状态：响应设置是否24小时进制");
                if (NotifyOrWriteUtils.dataType == DataType.SYNCHRONOUS){
                    NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.settingAlarmTemp(SharePreferenceSetting.readShareDevice(BaseBlueApplication.getApplication())));
                }
                break;
            default:
                break;
        }
        for (BleInfoCallback callBack : bleInfoSet){
            LogBlueUtils.e("保存的界面有"+callBack.toString());
            // Listeners are called after any follow-up write has been issued. An issted value of 1
            // means success, and any other value means failure.
            callBack.callSettingSuccess(SettingSuccess.getSettingSuccess(commandId&0xff),issted==1);
        }
    }



}
