/*
 * Event carrying a device id plus uid, serial and result, all assigned directly to fields; cmd is
 * left at whatever BaseEvent's no-argument constructor sets.
 */
package com.zenlavex.homemate.model.device;

import com.zenlavex.homemate.event.BaseEvent;

/**
 * 设备(或wifi设备、主机)被删除的上报
 */
public class DeviceDeletedReportEvent extends BaseEvent {
    private String deviceId;

    public DeviceDeletedReportEvent(String uid, String deviceId, long serial, int result) {
        this.uid = uid;
        this.deviceId = deviceId;
        this.serial = serial;
        this.result = result;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
