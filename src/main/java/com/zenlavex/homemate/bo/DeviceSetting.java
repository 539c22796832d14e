/*
 * Stores one device parameter as an id, an integer type and a string value, so every kind of
 * parameter is kept as text.
 */
package com.zenlavex.homemate.bo;

/**
 * 设备参数
 */
public class DeviceSetting extends BaseBo {

    private static final long serialVersionUID = 1L;

    /**
     * 参数类型,按序号下发
     */
    public enum ParmType {
        /**
         * BOOL has ordinal 0, INT 1 and STRING 2; inserting or reordering constants changes those
         * numbers.
         */
        BOOL, INT, STRING
    }

    private String deviceId;
    private String paramId;
    private int paramType;
    private String paramValue;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public int getParamType() {
        return paramType;
    }

    public void setParamType(int paramType) {
        this.paramType = paramType;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
