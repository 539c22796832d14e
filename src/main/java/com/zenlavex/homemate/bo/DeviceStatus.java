/*
 * Holds a device's latest reported state: four integer values, an alarm type and an online flag,
 * keyed by a status id and the device id. Action.getAction copies the uid, device id and four
 * values from here to build an action from this state; alarmType and online are not copied.
 */
package com.zenlavex.homemate.bo;

/**
 * 设备状态
 */
public class DeviceStatus extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String statusId;
    private String deviceId;
    private int value1;
    private int value2;
    private int value3;
    private int value4;
    private int alarmType;
    private int online;// 在线状态(1在线，0离线)

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getValue1() {
        return value1;
    }

    public void setValue1(int value1) {
        this.value1 = value1;
    }

    public int getValue2() {
        return value2;
    }

    public void setValue2(int value2) {
        this.value2 = value2;
    }

    public int getValue3() {
        return value3;
    }

    public void setValue3(int value3) {
        this.value3 = value3;
    }

    public int getValue4() {
        return value4;
    }

    public void setValue4(int value4) {
        this.value4 = value4;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public boolean isOnline() {
        // Only exactly 1 counts as online; 0, a negative number or any other value reads as
        // offline.
        return online == 1;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }
}
