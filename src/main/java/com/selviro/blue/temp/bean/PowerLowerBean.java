package com.selviro.blue.temp.bean;

/**
 * A switch with a daily time window, from start hour and minute to end hour and minute.
 */
public class PowerLowerBean {
    private final int powerSwitch;
    private final int startHour;
    private final int startMinute;
    private final int endHour;
    private final int endMinute;

    public PowerLowerBean(int powerSwitch, int startHour, int startMinute, int endHour, int endMinute) {
        this.powerSwitch = powerSwitch;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }
}
