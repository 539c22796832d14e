package com.solrinor.bean;

/**
 * An alarm a gateway reported, with the device that raised it.
 */
public class AlarmBean {
    private String alarmID;
    private String alarmTime;
    private String isRead;
    private String isDownload;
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

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    public DeviceInfoBean getDevInfo() {
        return devInfo;
    }

    public void setDevInfo(DeviceInfoBean devInfo) {
        this.devInfo = devInfo;
    }
}
