package com.selviro.blue.listener;

public interface BleDataListener {
    /**
     * @param uuid the characteristic's UUID in upper case
     */
    void notify(String mac, String uuid, byte[] data);

    void read(String mac, String uuid, byte[] data);
}
