/*
 * Builds outgoing command frames for the device, each through BBMMIssuedUtil.getSendByte with a
 * command code and a payload. Control commands carry a five-byte payload of mode, gear,
 * temperature, gear time and temperature time. Info and battery queries send no payload, and music
 * control sends one byte.
 */
package com.selviro.lq.bra.ble.nk;

public class BBMMIssuedData {

    public static final byte ISSUED_DEVICE_CONTRO = 0x01;
    public static final byte ISSUED_DEVICE_INFO = 0x02;
    public static final byte ISSUED_DEVICE_BATTERY = 0x03;
    public static final byte ISSUED_DEVICE_MUSIC_CONTRO = 0x06;

    //模式控制：模式、档位、温度、档位时间、温度时间共5个字节
    public static byte[] modelContro(int mModel, int mStrength, int mTemp, int historyStrengthTime, int modelTempTime) {
        // Each int is narrowed with a byte cast, so only its low eight bits are sent: 256 becomes
        // 0 and 300 becomes 44.
        return BBMMIssuedUtil.getSendByte(ISSUED_DEVICE_CONTRO,
                new byte[]{(byte) mModel, (byte) mStrength, (byte) mTemp, (byte) historyStrengthTime, (byte) modelTempTime});
    }

    /**
     * This helper and the single-field helpers below reuse the five-byte control frame and send 0
     * in every field they do not set.
     */
    public static byte[] modelContro(int mModel) {
        return modelContro(mModel, 0, 0, 0, 0);
    }

    public static byte[] gearsContro(int mGears) {
        return modelContro(0, mGears, 0, 0, 0);
    }

    /**
     * @param historyStrengthTime 档位时间
     */
    public static byte[] GearsTimeContro(int historyStrengthTime) {
        return modelContro(0, 0, 0, historyStrengthTime, 0);
    }

    public static byte[] TempTimeContro(int modelTempTime) {
        return modelContro(0, 0, 0, 0, modelTempTime);
    }

    public static byte[] tempContro(int mTemp) {
        return modelContro(0, 0, mTemp, 0, 0);
    }

    public static byte[] gearsStop() {
        return modelContro(0, 4, 0, 6, 0);
    }

    public static byte[] tempStop() {
        return modelContro(0, 0, 4, 0, 6);
    }

    public static byte[] modelControStop(boolean isElect) {
        // Unlike the other control helpers, this one sets all five fields, and the first byte
        // depends on isElect.
        return BBMMIssuedUtil.getSendByte(ISSUED_DEVICE_CONTRO, new byte[]{isElect ? (byte) 0x01 : (byte) 0x09, 0x04, 0x04, 0x06, 0x06});
    }

    public static byte[] deviceStatusInfo() {
        // A null payload gives a four-byte frame whose length byte is 0.
        return BBMMIssuedUtil.getSendByte(ISSUED_DEVICE_INFO, null);
    }

    public static byte[] deviceBattery() {
        return BBMMIssuedUtil.getSendByte(ISSUED_DEVICE_BATTERY, null);
    }

    public static byte[] deviceMusicContro(byte control) {
        return BBMMIssuedUtil.getSendByte(ISSUED_DEVICE_MUSIC_CONTRO, new byte[]{control});
    }

    public static byte[] deviceMusicStop() {
        return BBMMIssuedUtil.getSendByte(ISSUED_DEVICE_MUSIC_CONTRO, new byte[]{0x00});
    }

}
