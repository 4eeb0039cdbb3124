/*
 * Carries the thermometer settings that TempHelper reads from SharePreferenceSetting, changes and
 * saves back before building unit and alarm frames from the whole bean. It holds a test setting,
 * the temperature unit, three alarm thresholds and two feedback flags.
 */
package com.selviro.blue.temp.bean;

import java.io.Serializable;

/**
 * @Description: SharedPreferences 设置值
 */

public class SettingBean implements Serializable {

    /**
     * These are the values TempHelper.settingUnit is documented to take, but setTempUnit accepts
     * any int.
     */
    public final static int UNIT_C = 0x01;//摄氏度
    public final static int UNIT_F = 0x02;//华氏度

    private int testSetting;
    private int tempUnit;

    /**
     * 最高体温
     */
    private float maxHighTemp;
    /**
     * 高体温
     */
    private float maxTemp;
    /**
     * 低体温
     */
    private float minTemp;

    private boolean isVibration;
    private boolean isVoice;

    /**
     * The defaults keep minTemp 35.6 below maxTemp 37.1 and maxTemp below maxHighTemp 39.2; the
     * setters do not enforce that order.
     */
    public SettingBean() {
        testSetting = 1;
        tempUnit = UNIT_C;
        maxTemp = 37.1f;
        maxHighTemp = 39.2f;
        minTemp = 35.6f;
        isVibration = true;
        isVoice = true;
    }

    public int getTestSetting() {
        return testSetting;
    }

    public void setTestSetting(int testSetting) {
        this.testSetting = testSetting;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public float getMaxHighTemp() {
        return maxHighTemp;
    }

    public void setMaxHighTemp(float maxHighTemp) {
        this.maxHighTemp = maxHighTemp;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(float maxTemp) {
        this.maxTemp = maxTemp;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(float minTemp) {
        this.minTemp = minTemp;
    }

    public boolean isVibration() {
        return isVibration;
    }

    public void setVibration(boolean vibration) {
        isVibration = vibration;
    }

    public boolean isVoice() {
        return isVoice;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }
}
