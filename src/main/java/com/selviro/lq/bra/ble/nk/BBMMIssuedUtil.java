/*
 * Frames an outgoing command as 0x55, the command code, the payload length, the payload and a
 * one-byte checksum, then logs the frame in hex.
 */
package com.selviro.lq.bra.ble.nk;

import com.ys.module.utils.LogUtils;
import com.selviro.blue.utils.BleUtils;

public class BBMMIssuedUtil {

    public static byte[] getSendByte(byte name, byte[] data) {
        byte[] param;
        if (data == null) {
            param = new byte[4];
        } else {
            param = new byte[4 + data.length];
        }
        param[0] = (byte) 0x55;
        param[1] = name;
        param[2] = (byte) (data == null ? 0 : data.length);
        if (data != null) {
            System.arraycopy(data, 0, param, 3, data.length);
        }
        //校验和：除最后一位外所有字节相加
        int vs = param[0] & 0xff;
        for (int i = 1; i < param.length - 1; i++) {
            vs += param[i] & 0xff;
        }
        // For example, command 0x02 with no payload gives 55 02 00 57, because 0x55 + 0x02 + 0x00
        // = 0x57; sums above 255 keep only the remainder.
        param[param.length - 1] = (byte) (vs % 256);
        LogUtils.e("响应指令" + BleUtils.toHexString(param));
        return param;
    }

}
