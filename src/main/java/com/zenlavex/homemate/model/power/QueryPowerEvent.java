/*
 * Event for a power query reply: BaseEvent carries cmd, serial, uid and result, and this class
 * adds the device id and its DevicePower, both set only by the constructor.
 */
package com.zenlavex.homemate.model.power;

import com.zenlavex.homemate.event.BaseEvent;

/**
 * 查询插座功率结果
 */
public class QueryPowerEvent extends BaseEvent {
    private String deviceId;
    private DevicePower devicePower;

    public QueryPowerEvent(int cmd, long serial, String uid, String deviceId, int result, DevicePower devicePower) {
        super(cmd, serial, uid, result);
        this.deviceId = deviceId;
        this.devicePower = devicePower;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DevicePower getDevicePower() {
        return devicePower;
    }
}
