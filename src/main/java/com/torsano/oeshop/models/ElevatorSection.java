/*
 * Holds a title and two long time bounds, stored as given with no check on their order.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class ElevatorSection implements Serializable {
    private String title;
    private long endTime;
    private long beginTime;

    public ElevatorSection() {
    }

    /**
     * Arguments come as title, begin, end, while the fields are declared end before begin.
     * Swapping the last two arguments silently stores a reversed span.
     */
    public ElevatorSection(String title, long beginTime, long endTime) {
        this.title = title;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }
}
