/*
 * Stores a preset mode saved for a device: a row id, the device id, a name, and a command with
 * four integer values. This is the same command-and-values layout that Action and Countdown use,
 * so a preset can be moved to an action by copying command and value1 to value4. No method here
 * does that conversion.
 */
package com.zenlavex.homemate.bo;

/**
 * 预设模式
 */
public class FrequentlyMode extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String frequentlyModeId;
    private String deviceId;
    private String name;
    private String command;
    /**
     * value1 to value4 default to 0, so a preset with only a command set holds the same content as
     * one whose values were zeroed on purpose.
     */
    private int value1;
    private int value2;
    private int value3;
    private int value4;

    public String getFrequentlyModeId() {
        return frequentlyModeId;
    }

    public void setFrequentlyModeId(String frequentlyModeId) {
        this.frequentlyModeId = frequentlyModeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public int getValue1() {
        return value1;
    }

    public void setValue1(int value1) {
        this.value1 = value1;
    }

    public int getValue2() {
        return value2;
    }

    public void setValue2(int value2) {
        this.value2 = value2;
    }

    public int getValue3() {
        return value3;
    }

    public void setValue3(int value3) {
        this.value3 = value3;
    }

    public int getValue4() {
        return value4;
    }

    public void setValue4(int value4) {
        this.value4 = value4;
    }
}
