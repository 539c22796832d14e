/*
 * Holds one alarm record: its id, its time as text, read and download markers as ints, and the
 * device it came from as a nested DeviceInfoBean, with plain accessors only.
 */
package com.solrinor.bean;

/**
 * An alarm a gateway reported, with the device that raised it.
 */
public class AlarmBean {
    private String alarmID;
    private String alarmTime;
    /**
     * Kept as int, so the number is stored as given; unset reads as 0.
     */
    private int isRead;
    private int isDownload;
    /**
     * Nested device; stays null until set.
     */
    private DeviceInfoBean devInfo;

    public String getAlarmID() {
        return alarmID;
    }

    public void setAlarmID(String alarmID) {
        this.alarmID = alarmID;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public DeviceInfoBean getDevInfo() {
        return devInfo;
    }

    public void setDevInfo(DeviceInfoBean devInfo) {
        this.devInfo = devInfo;
    }
}
