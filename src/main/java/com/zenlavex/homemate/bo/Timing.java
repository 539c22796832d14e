/*
 * Holds one timer: its id, device, name, command with four integer values, a time of day as hour,
 * minute and second, a week value, a pause flag, a timing type, and an optional group id that
 * links it to a TimingGroup. Every field is a plain property with a getter and setter, and no
 * setter checks its input.
 */
package com.zenlavex.homemate.bo;

/**
 * 定时
 */
public class Timing extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String timingId;
    private String deviceId;
    private String name;
    private String command;
    /**
     * As in LinkageOutput and RemoteBind, value1 to value4 are the command's arguments. What they
     * mean depends on the command string, not on this class.
     */
    private int value1;
    private int value2;
    private int value3;
    private int value4;
    /**
     * hour, minute and second are stored without range checks. Values such as 25 or 61 are kept as
     * given, and unset parts read as 0, which is the same as midnight.
     */
    private int hour;
    private int minute;
    private int second;
    /**
     * week is a raw int with no decoding here and is 0 when unset.
     */
    private int week;
    private int isPause;
    private int timingType;
    /**
     * The group is linked only by an id string. A null id leaves the timer ungrouped, and nothing
     * here keeps it in step with TimingGroup.
     */
    private String timingGroupId;

    public String getTimingId() {
        return timingId;
    }

    public void setTimingId(String timingId) {
        this.timingId = timingId;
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

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getIsPause() {
        return isPause;
    }

    public void setIsPause(int isPause) {
        this.isPause = isPause;
    }

    public int getTimingType() {
        return timingType;
    }

    public void setTimingType(int timingType) {
        this.timingType = timingType;
    }

    public String getTimingGroupId() {
        return timingGroupId;
    }

    public void setTimingGroupId(String timingGroupId) {
        this.timingGroupId = timingGroupId;
    }
}
