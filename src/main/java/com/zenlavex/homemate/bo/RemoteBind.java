/*
 * Holds one remote-control key binding. A remote device's key number and key action map to a bound
 * device, a command, a device type and four integer values. All are plain fields with accessors.
 */
package com.zenlavex.homemate.bo;

/**
 * 遥控器按键绑定
 */
public class RemoteBind extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String remoteBindId;
    private String deviceId;
    /**
     * keyNo and keyAction are unchecked ints. Two RemoteBind objects with the same device, key and
     * action are not detected as duplicates here.
     */
    private int keyNo;
    private int keyAction;
    /**
     * Both the remote and the bound device are kept only as id strings, so resolving them to
     * device records is left to the caller.
     */
    private String bindedDeviceId;
    private String command;
    private int deviceType;
    /**
     * value1 to value4 carry no meaning of their own here. They follow command the same way the
     * matching fields do in LinkageOutput and Timing.
     */
    private int value1;
    private int value2;
    private int value3;
    private int value4;

    public String getRemoteBindId() {
        return remoteBindId;
    }

    public void setRemoteBindId(String remoteBindId) {
        this.remoteBindId = remoteBindId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getKeyNo() {
        return keyNo;
    }

    public void setKeyNo(int keyNo) {
        this.keyNo = keyNo;
    }

    public int getKeyAction() {
        return keyAction;
    }

    public void setKeyAction(int keyAction) {
        this.keyAction = keyAction;
    }

    public String getBindedDeviceId() {
        return bindedDeviceId;
    }

    public void setBindedDeviceId(String bindedDeviceId) {
        this.bindedDeviceId = bindedDeviceId;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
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
