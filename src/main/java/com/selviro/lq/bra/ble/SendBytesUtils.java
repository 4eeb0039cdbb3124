/*
 * Holds two fixed command frames, nine and eight bytes long, and builds a nine-byte frame from
 * mode, strength and kind, logging each input first.
 */
package com.selviro.lq.bra.ble;

import com.ys.module.utils.LogUtils;

public class SendBytesUtils {

    public static final byte[] stopByte = {(byte) 0x01, 0x00, 0x01, 0x01, 0x01, 0x00, 0x00, 0x00, 0x00};
    public static final byte[] presentByte = {(byte) 0x01, 0x00, 0x01, 0x01, 0x00, 0x00, 0x00, 0x00};

    public static synchronized byte[] writeModelStrength(byte model, byte strength, byte kind) {
        LogUtils.e("-------" + model);
        LogUtils.e("-------" + strength);
        LogUtils.e("-------" + kind);

        byte mStrength = strength;
        byte mModel = model;
        byte historyStrength = strength;


        // Strength fills both index 3 and index 4, mode goes to index 5 and kind to index 6.
        byte[] modelStrengthByte = new byte[]{(byte) 0x01, 0x00, 0x01, historyStrength, mStrength, mModel, kind, (byte) 0x01, 0x00};
        return modelStrengthByte;
    }

}
