/*
 * Describes one device command with four integer operands, shared by scene bindings and linkage
 * outputs. The two constructors fill different subsets: one ties the command to a device id, the
 * other to an action name and execution order. getAction copies a DeviceStatus snapshot into a new
 * Action, and isActionEqual compares the fields that decide what gets sent. themeId, sequence and
 * status have getters only, so they come from a constructor or stay at their defaults.
 */
package com.zenlavex.homemate.bo;

import android.text.TextUtils;

/**
 * 设备动作(情景绑定、联动输出等的公共部分)
 */
public class Action extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String deviceId;// 设备id
    private String command;// 指令
    private String actionName;// 动作名称
    private int value1;
    private int value2;
    private int value3;
    private int value4;
    private String themeId;// 主题id
    private int sequence;// 执行顺序
    private int status;// 执行结果
    private String name;// 名称

    public Action() {
    }

    /**
     * Device-targeted form; actionName stays null and sequence stays 0.
     */
    public Action(String deviceId, String command, int value1, int value2, int value3, int value4, String themeId) {
        this.deviceId = deviceId;
        this.command = command;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.themeId = themeId;
    }

    /**
     * Named form with an execution order; deviceId stays null, so isActionEqual on two such
     * actions compares only command and the four values.
     */
    public Action(String command, String actionName, int value1, int value2, int value3, int value4, String themeId,
                  int sequence) {
        this.command = command;
        this.actionName = actionName;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.themeId = themeId;
        this.sequence = sequence;
    }

    /**
     * 以设备当前状态生成动作(设备id和4个状态值)
     */
    public static Action getAction(DeviceStatus deviceStatus) {
        // command, themeId and name stay null, so the result matches under isActionEqual only
        // another action whose command is also null.
        Action action = new Action();
        action.setUid(deviceStatus.getUid());
        action.deviceId = deviceStatus.getDeviceId();
        action.value1 = deviceStatus.getValue1();
        action.value2 = deviceStatus.getValue2();
        action.value3 = deviceStatus.getValue3();
        action.value4 = deviceStatus.getValue4();
        return action;
    }

    /**
     * 设备、指令和4个值都相同时认为是同一个动作
     */
    public static boolean isActionEqual(Action action1, Action action2) {
        // Two nulls count as equal and one null against a non-null is unequal, so callers need no
        // null check of their own.
        if (action1 == null || action2 == null) {
            return action1 == action2;
        }
        // TextUtils.equals treats two null strings as equal. Example: two actions with deviceId
        // "d1", a null command and values 1,0,0,0 match, and changing one value4 to 5 breaks the
        // match. uid, name, sequence, status and themeId are ignored.
        return TextUtils.equals(action1.deviceId, action2.deviceId) && TextUtils.equals(action1.command, action2.command)
                && action1.value1 == action2.value1 && action1.value2 == action2.value2
                && action1.value3 == action2.value3 && action1.value4 == action2.value4;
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

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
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

    public String getThemeId() {
        return themeId;
    }

    public int getSequence() {
        return sequence;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Appends BaseBo.toString so the inherited uid, userName, delFlag and timestamps appear inside
     * the same braces; name is not printed.
     */
    @Override
    public String toString() {
        return "Action{deviceId='" + deviceId + "', command='" + command + "', actionName='" + actionName
                + "', value1=" + value1 + ", value2=" + value2 + ", value3=" + value3 + ", value4=" + value4
                + ", themeId='" + themeId + "', sequence=" + sequence + ", status=" + status + ", " + super.toString()
                + '}';
    }
}
