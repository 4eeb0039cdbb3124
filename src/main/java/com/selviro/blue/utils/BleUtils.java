/*
 * Converts between hexadecimal text and byte arrays: pairs of characters become one byte each way
 * in, and each byte becomes two uppercase digits on the way out.
 */
package com.selviro.blue.utils;

public class BleUtils {

    /**
     * @Description: String类型的十六进制转byte[]
     */
    public static byte[] hexStringToByte(String str) {
        // Two characters make one byte, so an odd-length string drops its last character; "1A2"
        // gives the single byte 0x1A.
        byte[] bytes = new byte[str.length() / 2];
        char[] chars = str.toUpperCase().toCharArray();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (toByte(chars[i * 2]) << 4 | toByte(chars[i * 2 + 1]));
        }
        return bytes;
    }

    private static int toByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * 单个或多个byte数组转16进制字符串.
     *
     * @param b byte数组
     * @return 16进制字符串
     */
    public static String toHexString(byte... b) {
        StringBuffer buffer = new StringBuffer();
        for (int index = 0; index < b.length; ++index) {
            buffer.append(toHexString(b[index]));
        }
        return buffer.toString().toUpperCase();
    }

    public static String toHexString(byte b) {
        // Masking maps bytes to 0–255, so -1 becomes "ff", and one-digit results get a leading
        // zero, so 10 becomes "0a".
        String hexString = Integer.toHexString(b & 0xFF);
        if (hexString.length() == 1)
            return "0" + hexString;
        else
            return hexString.toUpperCase();
    }

}
