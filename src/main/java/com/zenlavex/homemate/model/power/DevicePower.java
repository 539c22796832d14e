/*
 * Serializable bean keyed by uid and device id. Its power, power factor, current and voltage
 * values are all strings kept exactly as set, so any numeric parsing or unit handling is up to the
 * caller. Every field has a plain getter and setter and is null until set, and serialVersionUID is
 * fixed at 1.
 */
package com.zenlavex.homemate.model.power;

import java.io.Serializable;

/**
 * 插座功率
 */
public class DevicePower implements Serializable {

    private static final long serialVersionUID = 1L;

    private String uid;
    private String deviceId;
    private String power;
    private String powerFactor;
    private String current;
    private String voltage;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPowerFactor() {
        return powerFactor;
    }

    public void setPowerFactor(String powerFactor) {
        this.powerFactor = powerFactor;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }
}
