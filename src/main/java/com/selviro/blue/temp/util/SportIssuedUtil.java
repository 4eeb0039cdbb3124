/*
 * Builds the two sport-information packets, each under CommandID.COMMAND_ID_SPORT_INFO with a
 * one-byte payload of 0x01, and returns them without sending them.
 */
package com.selviro.blue.temp.util;

import com.selviro.blue.utils.LogBlueUtils;

public class SportIssuedUtil {

    //实时步数
    public static final byte KEY_REAL_TIME_STEP_SWITCH = 0X06;

    //当前步数
    public static final byte KEY_SYNC_CURRET_STEP = 0X0D;


    /***********************************************************************************************
     *  *                  实时步数开关  KEY_REAL_TIME_STEP_SWITCH = 0X06
     ***********************************************************************************************/

    public static final byte[] realTimeStep() {
        LogBlueUtils.e("状态：实时步数开关开启");
        byte[] payload = new byte[1];

        payload[0] = 0X01;

        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SPORT_INFO, KEY_REAL_TIME_STEP_SWITCH, payload);
    }


    /***********************************************************************************************
     *  *                  实时步数  KEY_SYNC_CURRET_STEP = 0X0d
     ***********************************************************************************************/
    public static final byte[] curretStep() {

        LogBlueUtils.e("状态：实时步数");
        byte[] payload = new byte[1];

        payload[0] = 0X01;

        // NotifyOrWriteUtils.ackCongfig calls this when an ack with id 0x0D arrives, right after
        // BleDataUtils.init.
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SPORT_INFO, KEY_SYNC_CURRET_STEP, payload);
    }
}
