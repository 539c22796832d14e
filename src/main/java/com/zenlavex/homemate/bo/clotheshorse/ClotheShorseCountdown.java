/*
 * Holds a clothes-horse device's countdowns. The lighting, sterilizing, drying and heat-drying
 * times are ints under one device id.
 */
package com.zenlavex.homemate.bo.clotheshorse;

import com.zenlavex.homemate.bo.BaseBo;

/**
 * 晾衣架倒计时
 */
public class ClotheShorseCountdown extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String deviceId;
    /**
     * The four times have no unit or range check here. An unset countdown reads as 0, the same as
     * one that has run out.
     */
    private int lightingTime;
    private int sterilizingTime;
    private int dryingTime;
    private int heatDryingTime;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getLightingTime() {
        return lightingTime;
    }

    public void setLightingTime(int lightingTime) {
        this.lightingTime = lightingTime;
    }

    public int getSterilizingTime() {
        return sterilizingTime;
    }

    public void setSterilizingTime(int sterilizingTime) {
        this.sterilizingTime = sterilizingTime;
    }

    public int getDryingTime() {
        return dryingTime;
    }

    public void setDryingTime(int dryingTime) {
        this.dryingTime = dryingTime;
    }

    public int getHeatDryingTime() {
        return heatDryingTime;
    }

    public void setHeatDryingTime(int heatDryingTime) {
        this.heatDryingTime = heatDryingTime;
    }
}
