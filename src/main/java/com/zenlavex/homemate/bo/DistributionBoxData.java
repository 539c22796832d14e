/*
 * Holds readings for a distribution box: current and voltage overload values, a mains alarm mask
 * and its time, and power, voltage and current as doubles. The mask is an int, so it has room for
 * 32 bits, and the alarm time is a long, wide enough for milliseconds, unlike the int times in
 * Countdown.
 */
package com.zenlavex.homemate.bo;

/**
 * 配电箱数据
 */
public class DistributionBoxData extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String deviceId;
    /**
     * currentOverload and voltageOverload are ints kept apart from the double readings; this class
     * never compares a reading against them.
     */
    private int currentOverload;
    private int voltageOverload;
    private int mainsAlarmMask;
    private long mainsAlarmTime;
    /**
     * Doubles default to 0.0, so an unset reading cannot be told apart from a true zero.
     */
    private double power;
    private double voltage;
    private double current;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getCurrentOverload() {
        return currentOverload;
    }

    public void setCurrentOverload(int currentOverload) {
        this.currentOverload = currentOverload;
    }

    public int getVoltageOverload() {
        return voltageOverload;
    }

    public void setVoltageOverload(int voltageOverload) {
        this.voltageOverload = voltageOverload;
    }

    public int getMainsAlarmMask() {
        return mainsAlarmMask;
    }

    public void setMainsAlarmMask(int mainsAlarmMask) {
        this.mainsAlarmMask = mainsAlarmMask;
    }

    public long getMainsAlarmTime() {
        return mainsAlarmTime;
    }

    public void setMainsAlarmTime(long mainsAlarmTime) {
        this.mainsAlarmTime = mainsAlarmTime;
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public double getCurrent() {
        return current;
    }

    public void setCurrent(double current) {
        this.current = current;
    }
}
