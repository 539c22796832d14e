/*
 * Holds one hourly average reading for a sensor: device and family ids, a data type string, a time
 * string and a double value, with accessors.
 */
package com.zenlavex.homemate.bo;

/**
 * 传感器每小时均值
 */
public class SensorHourData extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String deviceId;
    private String familyId;
    private String dataType;
    /**
     * time is a string with no format check, so ordering rows by it depends on the format the
     * caller supplies.
     */
    private String time;
    /**
     * value is a double and defaults to 0.0, which cannot be told apart from a real zero reading.
     */
    private double value;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
