package com.zenlavex.homemate.event;

public class PropertyReportEvent extends BaseEvent {
    private Object deviceId;
    private Object statusType;
    private Object deviceType;
    private Object appDeviceId;
    private Object value1;
    private Object value2;
    private Object value3;
    private Object value4;
    private Object alarmType;
    private Object payloadData;
    private Object device;
    private Object status;

    public PropertyReportEvent(Object cmd, Object serial, Object result, Object uid, Object deviceId, Object statusType, Object deviceType, Object appDeviceId, Object value1, Object value2, Object value3, Object value4, Object alarmType, Object payloadData, Object device, Object status) {
        super(cmd, serial, uid, result);
        this.deviceId = deviceId;
        this.statusType = statusType;
        this.deviceType = deviceType;
        this.appDeviceId = appDeviceId;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.alarmType = alarmType;
        this.payloadData = payloadData;
        this.device = device;
        this.status = status;
    }

    public Object getDeviceId() {
        return deviceId;
    }

    public Object getStatusType() {
        return statusType;
    }

    public Object getDeviceType() {
        return deviceType;
    }

    public Object getAppDeviceId() {
        return appDeviceId;
    }

    public Object getValue1() {
        return value1;
    }

    public Object getValue2() {
        return value2;
    }

    public Object getValue3() {
        return value3;
    }

    public Object getValue4() {
        return value4;
    }

    public Object getAlarmType() {
        return alarmType;
    }

    public Object getPayloadData() {
        return payloadData;
    }

    public Object getDevice() {
        return device;
    }

    public Object getStatus() {
        return status;
    }
}
