/*
 * Holds a snapshot of a clothes-horse device's states. The motor, lighting, sterilizing, drying
 * and heat-drying states are kept as strings under one device id.
 */
package com.zenlavex.homemate.bo.clotheshorse;

import com.zenlavex.homemate.bo.BaseBo;

/**
 * 晾衣架状态
 */
public class ClotheShorseAllStatus extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String deviceId;
    /**
     * Each state is a free string with no check against known values. Unset states are null, so
     * callers must handle null as well as the values the device reports.
     */
    private String motorState;
    private String lightingState;
    private String sterilizingState;
    private String dryingState;
    private String heatDryingState;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMotorState() {
        return motorState;
    }

    public void setMotorState(String motorState) {
        this.motorState = motorState;
    }

    public String getLightingState() {
        return lightingState;
    }

    public void setLightingState(String lightingState) {
        this.lightingState = lightingState;
    }

    public String getSterilizingState() {
        return sterilizingState;
    }

    public void setSterilizingState(String sterilizingState) {
        this.sterilizingState = sterilizingState;
    }

    public String getDryingState() {
        return dryingState;
    }

    public void setDryingState(String dryingState) {
        this.dryingState = dryingState;
    }

    public String getHeatDryingState() {
        return heatDryingState;
    }

    public void setHeatDryingState(String heatDryingState) {
        this.heatDryingState = heatDryingState;
    }
}
