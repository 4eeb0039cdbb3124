/*
 * Automatic temperature settings that default to switch 0, a 60-minute cycle and an 08:00 to 22:00
 * window, exposed through getters and toString only.
 */
package com.selviro.blue.temp.bean;

/**
 * Automatic temperature measuring: switch, cycle in minutes and the daily time window.
 */
public class TempAutoTestBean {
    private int powerSwitch;
    private int cycle = 60;
    private int startHour = 8;
    private int startMinute;
    private int endHour = 22;
    private int endMinute;

    public int getPowerSwitch() {
        return powerSwitch;
    }

    public int getCycle() {
        return cycle;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    @Override
    public String toString() {
        // Minutes are printed without padding, so the default window shows as start=8:0, end=22:0.
        return "TempAutoTestBean{powerSwitch=" + powerSwitch + ", cycle=" + cycle + ", start=" + startHour + ":" + startMinute
                + ", end=" + endHour + ":" + endMinute + "}";
    }
}
