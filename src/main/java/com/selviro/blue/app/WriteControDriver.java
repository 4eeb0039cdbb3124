/*
 * Static entry points for measurement settings: each method forwards its arguments unchanged to
 * TempHelper.getInstance() and returns nothing. Even readMeasureSettings gives no value back to
 * the caller here.
 */
package com.selviro.blue.app;

import com.selviro.blue.temp.TempHelper;
import com.selviro.blue.temp.bean.TempAutoTestBean;
import com.selviro.blue.temp.enums.MeasurePart;

public class WriteControDriver {
    //设置测温位置
    public static void settingMeasurePart(MeasurePart part) {
        TempHelper.getInstance().settingMeasurePart(part);
    }

    //获取体温设置
    public static void readMeasureSettings() {
        TempHelper.getInstance().readMeasureSettings();
    }

    //设置体温设置
    public static void settingMeasureSettings(TempAutoTestBean tempAutoTestBean) {
        TempHelper.getInstance().settingMeasureSettings(tempAutoTestBean);
    }

    //设置体温区间
    public static void settingAlarmTemp(float hightTemp, float lowTemp, float superHightTemp) {
        TempHelper.getInstance().settingAlarmTemp(hightTemp, lowTemp, superHightTemp);
    }

    //设置温度单位
    public static void settingUnit(int unit) {
        TempHelper.getInstance().settingUnit(unit);
    }

    //开关测量
    public static void switchTemp(boolean open) {
        TempHelper.getInstance().switchTemp(open);
    }

}
