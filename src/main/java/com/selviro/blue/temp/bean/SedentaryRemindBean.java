/*
 * Holds seven integer reminder settings, with defaults set at their field declarations, plain
 * accessors for each field and a toString that prints them all. Because the class is Serializable
 * and declares no serialVersionUID, its serialized form depends on these fields, so renaming,
 * retyping or adding one can stop objects written earlier from being read.
 */
package com.selviro.blue.temp.bean;

import java.io.Serializable;

/**
 * @Description: 久坐提醒信息
 */

public class SedentaryRemindBean implements Serializable {
    /**
     * These defaults survive only through the no-argument constructor; the seven-argument one
     * overwrites every field.
     */
    private int lunchBreak = 0;
    private int switchCtr = 0;
    private int threshold = 150;
    private int time = 60;
    private int startTime = 8;
    private int endTime = 22;
    private int repeat = 127;

    public SedentaryRemindBean() {
    }

    /**
     * Arguments follow the field order and are stored unchecked, so a startTime later than endTime
     * or a negative time is kept as given.
     */
    public SedentaryRemindBean(int lunchBreak, int switchCtr, int threshold, int time, int startTime, int endTime, int repeat) {
        this.lunchBreak = lunchBreak;
        this.switchCtr = switchCtr;
        this.threshold = threshold;
        this.time = time;
        this.startTime = startTime;
        this.endTime = endTime;
        this.repeat = repeat;
    }

    public int getLunchBreak() {
        return lunchBreak;
    }

    public void setLunchBreak(int lunchBreak) {
        this.lunchBreak = lunchBreak;
    }

    public int getSwitchCtr() {
        return switchCtr;
    }

    public void setSwitchCtr(int switchCtr) {
        this.switchCtr = switchCtr;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    @Override
    public String toString() {
        // Lists every field; a new field has to be added here by hand to show up in logs.
        return "SedentaryRemindBean{" +
                "lunchBreak=" + lunchBreak +
                ", switchCtr=" + switchCtr +
                ", threshold=" + threshold +
                ", time=" + time +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", repeat=" + repeat +
                '}';
    }
}
