/*
 * Holds one linkage output: the linkage and device it belongs to, a command string, four integer
 * values, a delay time and an output type. All are plain fields with accessors.
 */
package com.zenlavex.homemate.bo;

/**
 * 联动输出
 */
public class LinkageOutput extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String linkageOutputId;
    private String linkageId;
    private String deviceId;
    /**
     * command is free text with no check against known commands. What value1 to value4 mean
     * depends on it, since this class gives them no meaning.
     */
    private String command;
    /**
     * The four values are kept side by side. The same value1 to value4 layout appears in Timing
     * and RemoteBind, so code that copies between them can map them one to one.
     */
    private int value1;
    private int value2;
    private int value3;
    private int value4;
    /**
     * delayTime has no unit or range check here. It reads as 0 when unset.
     */
    private int delayTime;
    private int outputType;

    public String getLinkageOutputId() {
        return linkageOutputId;
    }

    public void setLinkageOutputId(String linkageOutputId) {
        this.linkageOutputId = linkageOutputId;
    }

    public String getLinkageId() {
        return linkageId;
    }

    public void setLinkageId(String linkageId) {
        this.linkageId = linkageId;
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

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getOutputType() {
        return outputType;
    }

    public void setOutputType(int outputType) {
        this.outputType = outputType;
    }
}
