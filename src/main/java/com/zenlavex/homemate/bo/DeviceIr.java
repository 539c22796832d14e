/*
 * Stores one infrared code tied to a device: a row id, the device id, the command and key name it
 * serves, the code itself as a string, and its length and frequency as ints.
 */
package com.zenlavex.homemate.bo;

/**
 * 红外码
 */
public class DeviceIr extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String deviceIrId;
    private String deviceId;
    private String command;
    private String keyName;
    /**
     * The code is kept as a string, with its length and frequency held separately as ints; nothing
     * here checks that length matches the string.
     */
    private String ir;
    private int length;
    private int freq;

    public String getDeviceIrId() {
        return deviceIrId;
    }

    public void setDeviceIrId(String deviceIrId) {
        this.deviceIrId = deviceIrId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getIr() {
        return ir;
    }

    public void setIr(String ir) {
        this.ir = ir;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }
}
