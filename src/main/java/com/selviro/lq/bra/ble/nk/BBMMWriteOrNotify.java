/*
 * Allows writes only while the app-wide driver is in CONNECT state, and parses incoming frames,
 * handing the decoded fields to a DeviceInfo callback.
 */
package com.selviro.lq.bra.ble.nk;

import com.selviro.blue.enums.DeviceState;
import com.selviro.lq.bra.MyApp;

public class BBMMWriteOrNotify {

    /**
     * Receives decoded notifications, and the first argument is the frame's command byte, so
     * callers can tell 0x02 from 0x05 and 0x03 from 0x04.
     */
    public interface DeviceInfo{
        void deviceInfo(byte mStartModel, int mEleQuantity, int mHistoryTem, int mModel, int mStrength, int mTemp);
        void battery(byte state, int batteryLevel);
    }

    public static  boolean write(byte []bytes){
        if(MyApp.getBleDriver().getDeviceState() == DeviceState.CONNECT){
            return MyApp.getBleDriver().writeData(bytes);
        }else{
            return false;
        }
    }

    public static void notify(String deviceMac, byte[] bytes, DeviceInfo deviceInfo) {
        if(bytes.length >= 4){
            byte type = bytes[0];
            // Frames that do not start with 0xAA are dropped.
            if(type != (byte) 0xAA){
                return;
            }
            byte name = bytes[1];
            if( name == 0x02 || name == 0x05){
                // Bytes 3 to 7 are read as unsigned values, so an info frame must be at least
                // eight bytes long.
                deviceInfo.deviceInfo(name,bytes[3] & 0xFF, bytes[4] & 0xFF, bytes[5] & 0xFF, bytes[6] & 0xFF, bytes[7] & 0xFF);
            }else if(name == 0x03 || name == 0x04){
                deviceInfo.battery(name, bytes[3] & 0xFF);
            }
        }
    }
}
