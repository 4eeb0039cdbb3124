/*
 * Sends bytes through the shared Bluetooth driver only while its state is CONNECT, and otherwise
 * returns false without attempting a write.
 */
package com.selviro.lq.bra.ble;

import com.selviro.blue.BleManage;
import com.selviro.blue.enums.DeviceState;

public class WriteOrNotify {

    public static  boolean write(byte []bytes){
        if(BleManage.getInstance().getMySingleDriver().getDeviceState() == DeviceState.CONNECT){
            return BleManage.getInstance().getMySingleDriver().writeData(bytes);
        }else{
            return false;
        }
    }

}
