package com.torsano.oeshop.models;

import java.io.Serializable;

public class DoorUsageInfo implements Serializable {
    private int deviceId;
    private String unitId;
    private String level;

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
