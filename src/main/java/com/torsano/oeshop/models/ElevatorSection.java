package com.torsano.oeshop.models;

import java.io.Serializable;

public class ElevatorSection implements Serializable {
    private String title;
    private int endTime;
    private String beginTime;

    public ElevatorSection() {
    }

    public ElevatorSection(String arg0, String arg1, long arg2) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }
}
