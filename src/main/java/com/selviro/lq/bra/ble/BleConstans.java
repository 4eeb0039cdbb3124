package com.selviro.lq.bra.ble;

public class BleConstans {
    /**
     * Last battery level the device reported, 0..100.
     */
    public static int battery = 0;
    /**
     * Whether a lost link is searched for and reconnected; off while the scanner screen is open.
     */
    public static boolean isOpenReconnectScanner = true;
}
