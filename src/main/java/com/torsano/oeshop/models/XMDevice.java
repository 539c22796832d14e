/*
 * Holds three Strings, deviceName, serialNum and deviceType, for one device record, with getters
 * and setters that store values unchanged.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class XMDevice implements Serializable {
    private String deviceName;
    /**
     * Kept as a String so serial numbers containing letters or leading zeros keep their exact
     * form.
     */
    private String serialNum;
    private String deviceType;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
