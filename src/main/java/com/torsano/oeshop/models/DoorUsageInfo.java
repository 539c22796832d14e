/*
 * Pairs a device id and a level, both primitive ints that read 0 when unset, with a unitId held as
 * a String; accessors store and return values without checks.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class DoorUsageInfo implements Serializable {
    private int deviceId;
    private String unitId;
    private int level;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
