/*
 * Stores a countdown entry for a device: a command with four integer operands, a name, a duration,
 * a start time and a pause flag, plus BaseBo's shared columns. The command and value1 to value4
 * follow the same layout as Action and FrequentlyMode, so a device command can be carried between
 * these types field by field.
 */
package com.zenlavex.homemate.bo;

/**
 * 倒计时
 */
public class Countdown extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String countdownId;
    private String deviceId;
    private String name;
    private String command;
    private int value1;
    private int value2;
    private int value3;
    private int value4;
    private int time;// 倒计时时长(分钟)
    /**
     * An int tops out at 2147483647, so unlike BaseBo's Long times it cannot hold a millisecond
     * timestamp.
     */
    private int startTime;
    /**
     * Kept as an int rather than a boolean, and the setter accepts any value without a range
     * check.
     */
    private int isPause;

    public String getCountdownId() {
        return countdownId;
    }

    public void setCountdownId(String countdownId) {
        this.countdownId = countdownId;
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

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getIsPause() {
        return isPause;
    }

    public void setIsPause(int isPause) {
        this.isPause = isPause;
    }
}
