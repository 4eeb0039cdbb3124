/*
 * Builds the setting packets sent to the device: each method packs its arguments into a small
 * payload and passes it, with CommandID.COMMAND_ID_SETTING_ORDER and one of the keys below, to
 * IssuedUtil.getSendByte. The methods only return bytes and send nothing; a packet is queued by
 * passing the result to NotifyOrWriteUtils.writeData, as its ackCongfig does with settingSysTime.
 * Multi-byte numbers are written big-endian, and every method except setProfile also logs through
 * LogBlueUtils and FileWriteUtils.
 */
package com.selviro.blue.temp.util;

import com.selviro.blue.temp.bean.SettingBean;
import com.selviro.blue.temp.bean.TempAutoTestBean;
import com.selviro.blue.utils.FileWriteUtils;
import com.selviro.blue.utils.LogBlueUtils;

import java.util.Calendar;

/**
 * description : 设置 下发
 */
public class SettingIssuedUtils {

    public static String FRIMWARE_REVISION;


    //设置系统时间
    public static final byte KEY_SETTING_SYS_TIME = 0X01;
    //设置用户信息
    public static final byte KEY_SETTING_PROFILE = 0X04;

    /**
     * Key used by settingAlarmTemp for the temperature thresholds.
     */
    public static final byte KEY_SETTING_DEVICE_BASIS = 0X08;
    //寻找手环
    public static final byte KEY_SETTING_FIND_BRACELET = 0X0B;
    //手机拍照
    public static final byte KEY_SETTING_SWITCH_PHOTO = 0X0C;
    //温度开启与关闭控制
    public static final byte KEY_SETTING_SWITCH_TEMP = 0X0D;

    //睡眠
    public static final byte KEY_SETTING_BASIC_SLEEP_MONITORING = 0X0F;
    //设置心率自动断连方式
    public static final byte KEY_SETTING_SET_HEART_AUTO = 0X16;
    //设置系统语言
    public static final byte KEY_SETTING_SET_LANGUAGE = 0X15;

    //设置温度测量位置
    public static final byte KEY_SETTING_SET_TEMP_MEASURE_PART = 0X18;
    //设置温度测量单位
    public static final byte KEY_SETTING_SET_TEMP_MEASURE_UNIT = 0X19;

    //设置是否为24进制
    public static final byte KEY_SETTING_SET_SYSTEM_24 = 0X1A;

    /***********************************************************************************************
     * *                  设置系统信息 KEY_SETTING_SYS_TIME  = 0x01
     ***********************************************************************************************/

    /**
     * description :  设置时间
     */
    public static final byte[] settingSysTime() {
        LogBlueUtils.e("状态：设置系统时钟");
        FileWriteUtils.initWrite("状态：设置系统时钟");
        byte[] payload = new byte[4];

        // Calendar.getInstance gives the current time in the device's default time zone.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);      //获取年月日时分秒
        int month = cal.get(Calendar.MONTH) + 1;   //获取到的月份是从0开始计数
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        // The time is packed into 32 bits, high to low: year minus 2000 (6 bits, so years 2000 to
        // 2063 fit), month 1 to 12 (4), day (5), hour (5), minute (6) and second (6); fields
        // straddle bytes, so the month's top two bits end this byte and its low two bits start the
        // next.
        payload[0] = (byte) (((year - 2000) << 2) + ((0xff & month) >> 2));
        payload[1] = (byte) ((((month) & 0x03) << 6) + (day << 1) + (hour >> 4));
        // Example: hour 13 (01101) puts its top bit 0 in payload[1] and 1101 here; minute 45
        // (101101) puts 1011 here and 01 at the top of payload[3].
        payload[2] = (byte) ((((hour) & 0x0F) << 4) + (minute >> 2));
        payload[3] = (byte) ((((minute) & 0x03) << 6) + second);
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SYS_TIME,payload);
    }



    /***********************************************************************************************
     * *                  个人档案  KEY_SETTING_PROFILE = 0x04
     ***********************************************************************************************/

    public static final byte[] setProfile(int sex, int age, int height, int weight) {
        byte[] payload = new byte[4];

        // Layout, high to low: sex (1 bit), age (7), height (9), weight (10) and five spare bits;
        // fields are joined with +, so an age above 127 spills into the sex bit.
        payload[0] = (byte) ((sex << 7) + age); //年龄 性别
        payload[1] = (byte) (height >> 1); //身⾼
        // Example: height 175 gives 87 in payload[1] and its low bit 1 at the top of this byte;
        // weight 70 adds 70 >> 3 = 8 here and puts (70 & 7) << 5 = 0xC0 in payload[3].
        payload[2] = (byte) (((height & 0x01) << 7) + (weight >> 3)); //体重
        payload[3] = (byte) ((((weight) & 0x07) << 5)); //体重

        return IssuedUtil.getSendByte(   CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_PROFILE,payload);
    }


    /***********************************************************************************************
     * *                  设置温度预警  KEY_SETTING_DEVICE_BASIS = 0x08
     ***********************************************************************************************/
    public static final byte[] settingAlarmTemp(SettingBean mSettingBean) {
        LogBlueUtils.e("状态：设置报警温度");
        FileWriteUtils.initWrite("状态：设置报警温度");

        // Ten bytes are sent, though only indexes 0 to 6 are set; the last three stay 0.
        byte[] payload = new byte[10];

        payload[0] = (byte) 1;

        // Temperatures are sent in hundredths, rounded, as 16-bit big-endian values: 37.5 becomes
        // 3750 = 0x0EA6, sent as 0x0E and then 0xA6.
        int maxTemp = Math.round(mSettingBean.getMaxTemp() * 100);
        int minTemp = Math.round(mSettingBean.getMinTemp() * 100);
        int highTemp = Math.round(mSettingBean.getMaxHighTemp() * 100);

        payload[1] = (byte) (maxTemp >> 8);           //最⼤
        payload[2] = (byte) ((maxTemp & 0xff));
        payload[3] = (byte) (minTemp >> 8);           //最小
        payload[4] = (byte) ((minTemp & 0xff));
        payload[5] = (byte) (highTemp >> 8);          //最高警报
        payload[6] = (byte) ((highTemp & 0xff));

        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_DEVICE_BASIS,payload);
    }


    /***********************************************************************************************
     * *                  找手环  KEY_SETTING_FIND_BRACELET = 0x0B
     ***********************************************************************************************/
    public static final byte[] findBracelet(boolean isFind) {
        LogBlueUtils.e("状态：手机找手环命令" + isFind);
        FileWriteUtils.initWrite("状态：手机找手环命令" + isFind);

        byte[] sum = new byte[1];

        // The single byte is 1 when isFind is true and 0 otherwise.
        if (isFind) {
            sum[0] = (byte) 1;
        } else {
            sum[0] = (byte) 0;
        }
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_FIND_BRACELET, sum);
    }


    /***********************************************************************************************
     * *                  温度开启与关闭控制  KEY_SETTING_SWITCH_TEMP = 0x0D
     ***********************************************************************************************/

    public static final byte[] switchTemp(boolean isOpen) {
        LogBlueUtils.e("状态：温度开启与关闭控制命令" + isOpen);
        FileWriteUtils.initWrite("状态：温度开启与关闭控制命令" + isOpen);

        byte[] sum = new byte[1];

        if (isOpen) {
            sum[0] = (byte) 1;
        } else {
            sum[0] = (byte) 0;
        }
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SWITCH_TEMP, sum);
    }


    /***********************************************************************************************
     * *                  设置语言  KEY_SETTING_SET_LANGUAGE = 0X15
     ***********************************************************************************************/

    public static final byte[] setLanguage(int language) {
        LogBlueUtils.e("状态：语言设置" + language);
        FileWriteUtils.initWrite("状态：语言设置" + language);

        byte[] sum = new byte[1];

        // Only the low 8 bits of language are sent.
        sum[0] = (byte) language;

        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SET_LANGUAGE, sum);
    }


    /***********************************************************************************************
     * *                  温度自动测量  KEY_SETTING_SET_HEART_AUTO = 0X16
     ***********************************************************************************************/

    public static final byte[] setTempAuto(TempAutoTestBean mTempAutoTestBean, SettingBean mcSettingBean) {
        byte[] sum = new byte[8];
        LogBlueUtils.e("状态：温度自动测量" + mTempAutoTestBean.toString());
        FileWriteUtils.initWrite("状态：温度自动测量" + mTempAutoTestBean.toString());


        // Payload: the switch, the disconnect mode taken from the SettingBean, then cycle, start
        // and end as 16-bit big-endian values.
        sum[0] = (byte) mTempAutoTestBean.getPowerSwitch(); //开关
        sum[1] = (byte) mcSettingBean.getTestSetting();//断连方式

        sum[2] = (byte) (mTempAutoTestBean.getCycle() >> 8); //周期
        sum[3] = (byte) (mTempAutoTestBean.getCycle() & 0xff); //周期

        // Start and end are minutes after midnight: 22:30 is 1350 = 0x0546.
        int startTime = mTempAutoTestBean.getStartHour() * 60 + mTempAutoTestBean.getStartMinute();
        sum[4] = (byte) (startTime >> 8);
        sum[5] = (byte) (startTime & 0xff);

        int endTime = mTempAutoTestBean.getEndHour() * 60 + mTempAutoTestBean.getEndMinute();
        sum[6] = (byte) (endTime >> 8);
        sum[7] = (byte) (endTime & 0xff);


        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SET_HEART_AUTO, sum);
    }


    /***********************************************************************************************
     * *                  设置是否为24小时  KEY_SETTING_SET_SYSTEM_24 = 0X1A
     ***********************************************************************************************/
    public static final byte[] setSystem24(boolean is24) {
        LogBlueUtils.e("状态：是否24小时进制" + is24);
        FileWriteUtils.initWrite("状态：是否24小时进制" + is24);

        byte[] sum = new byte[1];

        if (is24) {
            sum[0] = (byte) 1;
        } else {
            sum[0] = (byte) 0;
        }
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SET_SYSTEM_24, sum);
    }


    /***********************************************************************************************
     * *                  设置温度测量位置  KEY_SETTING_SET_TEMP_MEASURE_PART = 0X18
     ***********************************************************************************************/
    public static final byte[] setTempMeasureParts(byte TEMPTestPart) {
        LogBlueUtils.e("状态：温度测量位置" + TEMPTestPart);
        FileWriteUtils.initWrite("状态：温度测量位置" + TEMPTestPart);

        // Eight bytes are sent; only the first carries the part and the rest stay 0.
        byte[] sum = new byte[8];

        sum[0] = TEMPTestPart;

        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SET_TEMP_MEASURE_PART, sum);
    }


    /***********************************************************************************************
     * *                  设置温度测量单位  KEY_SETTING_SET_TEMP_MEASURE_UNIT = 0X19
     ***********************************************************************************************/
    public static final byte[] setTempMeasureUnit(SettingBean mSettingBean) {

        // temp is 1 only when getTempUnit() is exactly 1, and any other value counts as 0; the log
        // shows this flag, not the byte sent.
        int  temp=mSettingBean.getTempUnit() == 1 ? 1 : 0;
        LogBlueUtils.e("状态：设置温度测量单位" +( temp !=0));
        FileWriteUtils.initWrite("状态：设置温度测量单位" + ( temp !=0));

        byte[] sum = new byte[1];

        // The XOR inverts the flag: unit 1 is sent as 0 and every other unit as 1.
        sum[0] = (byte) (temp ^ 0x01);

        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SET_TEMP_MEASURE_UNIT, sum);
    }
}
