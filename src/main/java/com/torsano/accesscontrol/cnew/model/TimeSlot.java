package com.torsano.accesscontrol.cnew.model;

import java.io.Serializable;

/**
 * Describes one weekday time window as plain int fields with getters and setters: weekday, start
 * and end time, plus level, threshold and signal. An enabled flag defaults to 1. The setters apply
 * no range checks, so any int is accepted; the class is Serializable so it can travel inside
 * ConnectConfig.
 */
public class TimeSlot implements Serializable {


    /**
     * 周几
     */
    private int weekday;


    /**
     * 开始时间
     */
    private int startTime;


    /**
     * 结束时间
     */
    private int endTime;


    /**
     * 开启时间段
     */
    private int enabled = 1;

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

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }


    /**
     * Level, threshold and signal default to 0 when no setter is called.
     */
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    private int threshold;

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    private int signal;

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }
}
