/*
 * Pair of service and characteristic UUID strings that SingleBleDriver reads from BleConfig's
 * notify list after service discovery.
 */
package com.selviro.blue.bean;

/**
 * A characteristic whose notifications are switched on after connecting.
 */
public class NotifyUUIDBean {
    /**
     * Parsed with UUID.fromString when queued, so it must be valid UUID text.
     */
    private final String serviceUUID;
    private final String characteristicUUID;

    public NotifyUUIDBean(String serviceUUID, String characteristicUUID) {
        this.serviceUUID = serviceUUID;
        this.characteristicUUID = characteristicUUID;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public String getCharacteristicUUID() {
        return characteristicUUID;
    }
}
