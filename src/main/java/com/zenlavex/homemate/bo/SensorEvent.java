/*
 * Status event for one device: device, power, mute and voice states, alarm level and brightness,
 * each an int code, under its own sensorEventId and BaseBo's fields. It has only getters and
 * setters. Unlike the other records it declares no toString, so it prints with whatever toString
 * it inherits.
 */
package com.zenlavex.homemate.bo;

public class SensorEvent extends BaseBo {
    private static final long serialVersionUID = -7729886656990217013L;
    private String sensorEventId;
    private String deviceId;
    private int deviceStatus;
    private int powerStatus;
    private int alarmLevel;
    private int muteStatus;
    private int brightness;
    /**
     * None of the int codes has a range check; each setter stores its value as given, and a new
     * object starts with zero in every code.
     */
    private int voiceStatus;

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public int getBrightness() {
        return brightness;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public int getMuteStatus() {
        return muteStatus;
    }

    public int getPowerStatus() {
        return powerStatus;
    }

    public String getSensorEventId() {
        return sensorEventId;
    }

    public int getVoiceStatus() {
        return voiceStatus;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setMuteStatus(int muteStatus) {
        this.muteStatus = muteStatus;
    }

    public void setPowerStatus(int powerStatus) {
        this.powerStatus = powerStatus;
    }

    public void setSensorEventId(String sensorEventId) {
        this.sensorEventId = sensorEventId;
    }

    public void setVoiceStatus(int voiceStatus) {
        this.voiceStatus = voiceStatus;
    }
}
