/*
 * Serializable holder of four ints: interval, end time, start time and day, each 0 until set. No
 * check relates them, so startTime may exceed endTime, or intervalTime may be 0 or negative.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class RepairsTime implements Serializable {
    private int intervalTime;
    private int endTime;
    private int startTime;
    private int day;

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
