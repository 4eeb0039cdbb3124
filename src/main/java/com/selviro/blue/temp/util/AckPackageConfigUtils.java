package com.selviro.blue.temp.util;

public class AckPackageConfigUtils {

    /**
     *  配置应答的包
     * @param commandId
     * @param commandKey
     * @param length
     * @return
     */
    public static byte[] configAck(byte commandId,byte commandKey,int length){
        // Always 8 bytes, and bytes 1-2 hold 5, the count after header and length field. A length
        // of 300 is sent as 0x01, 0x2C.
        return new byte[]{IssuedUtil.ACK_RESPONSE_HEADER,0,5,commandId,commandKey,(byte) (length/256),(byte) (length & 0xff),(byte)1};
    }
}
