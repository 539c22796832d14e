/*
 * Holds one device property report. It keeps the raw fields (status type, device type, app device
 * id, four int values, alarm type and PayloadData) and also the Device and DeviceStatus objects
 * passed in. Every field is set once in the constructor and only read afterwards through getters.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.Device;
import com.zenlavex.homemate.bo.DeviceStatus;
import com.zenlavex.homemate.bo.PayloadData;

/**
 * 设备属性上报
 */
public class PropertyReportEvent extends BaseEvent {
    private String deviceId;
    private int statusType;
    private int deviceType;
    private int appDeviceId;
    /**
     * value1 to value4 get no meaning here; they are stored and returned unchanged.
     */
    private int value1;
    private int value2;
    private int value3;
    private int value4;
    private int alarmType;
    private PayloadData payloadData;
    private Device device;
    private DeviceStatus deviceStatus;

    /**
     * Parameters come as cmd, serial, result, uid, while BaseEvent receives uid before result.
     * Eight int parameters run in a row from statusType to alarmType, so passing two of them in
     * the wrong order still compiles but mixes up the values.
     */
    public PropertyReportEvent(int cmd, long serial, int result, String uid, String deviceId, int statusType,
                               int deviceType, int appDeviceId, int value1, int value2, int value3, int value4,
                               int alarmType, PayloadData payloadData, Device device, DeviceStatus deviceStatus) {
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
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getStatusType() {
        return statusType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getAppDeviceId() {
        return appDeviceId;
    }

    public int getValue1() {
        return value1;
    }

    public int getValue2() {
        return value2;
    }

    public int getValue3() {
        return value3;
    }

    public int getValue4() {
        return value4;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public PayloadData getPayloadData() {
        return payloadData;
    }

    public Device getDevice() {
        return device;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }
}
