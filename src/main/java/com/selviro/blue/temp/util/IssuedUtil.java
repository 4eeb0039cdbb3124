/*
 * Frames outgoing commands. Each frame has an eight-byte header: 0xAB, a big-endian count of the
 * bytes after the first three, the command id, the protocol version, the type, and a big-endian
 * payload length. The payload follows the header, and the whole frame is capped at 400 bytes. The
 * two-argument overload builds the same header with an empty payload.
 */
package com.selviro.blue.temp.util;

public class IssuedUtil {

    /***
     * 表示 数据头
     */
    public final static  byte ACK_HEADER =(byte)0xAB;

    /***
     * 表示 应答数据头
     */
    public final static  byte ACK_RESPONSE_HEADER = (byte)0xBA;

    /***
     *      协议版本 D4-D7（1）
     */
    public static byte PROTOCOL_VERSION = 1;



    public final static byte[] getSendByte(byte commendId , byte type,byte[] bytes) {

        //设置包的总大小
        int rejectCount = 8 + bytes.length;

        // Payloads longer than 392 bytes are truncated. For example, a 500-byte payload gives a
        // 400-byte frame with 397 in bytes 1–2 and 392 in bytes 6–7.
        if (rejectCount > 400) {
            rejectCount = 400;
        }

        byte[] values = new byte[rejectCount];
        //数据起始为 0xab
        values[0] = ACK_HEADER;
        //数据包的大小 要减去 头，长度，2个 其中负载为1字节
        values[1] = (byte) ((values.length - 3) >> 8);
        // For a 10-byte payload the frame is 18 bytes long, so bytes 1–2 hold 15 (00 0F).
        values[2] = (byte) ((values.length - 3) & 0xFF);

        //设置命令id 和 数据头
        values[3] = commendId;
        //设置协议协本
        values[4] = PROTOCOL_VERSION;
        //题型 连接的类型
        values[5] = type;
        //数据包总长度
        values[6] = (byte) (((bytes.length > 400 - 8 ? 400 - 8 : bytes.length)) >> 8);
        values[7] = (byte) (((bytes.length > 400 - 8 ? 400 - 8 : bytes.length)) & 0xFF);

        // Copying stops at 392 bytes so the cap on the frame is kept.
        for (int i = 0; i < bytes.length && i < 400 - 8; i++) {
            values[i + 8] = bytes[i];
        }
        return values;
    }


    public final static byte[] getSendByte(byte commendId, byte type) {

        byte[] values = new byte[8];
        //数据起始为 0xab
        values[0] = ACK_HEADER;
        //数据包的大小 要减去 头，长度，2个
        values[1] = (byte) (5 >> 8);
        // The value 5 equals 8 minus 3, which matches the rule in the payload overload.
        values[2] = (byte) (5 & 0xFF);

        //设置命令id 和 数据头
        values[3] = commendId;
        //设置协议协本
        values[4] = PROTOCOL_VERSION;
        //题型 连接的类型
        values[5] = type;

        // A payload length of zero tells the device that no payload follows.
        values[6] = 0;
        values[7] = 0;
        return values;
    }
}
