/*
 * Holds one gateway as it appears in SolrinorJsonBean's result list and inside each AlarmBean:
 * name and sid, status and init codes, version, remark, local address and MAC, switch and
 * alarm-window settings kept as text, an image reference and the paired terminals. Every member is
 * a plain field with a getter and a setter, with no checks or derived values.
 */
package com.solrinor.bean;

import java.util.List;

/**
 * A gateway of the user, with its terminals.
 */
public class DeviceInfoBean {
    private String name;
    private String sid;
    /**
     * Numeric codes; an absent value reads as 0, which cannot be told apart from a sent 0.
     */
    private int status;
    private int init;
    private String version;
    private String remark;
    private String innerIP;
    private String macAddress;
    /**
     * Switch settings are strings, not booleans, so they keep exactly the text they were given.
     */
    private String ledStatus;
    private String soundLeadStatus;
    private String type;
    private String alarmStatus;
    /**
     * Start and end of the alarm window are plain text; no parsing or ordering check happens here.
     */
    private String alarmStartTime;
    private String alarmEndTime;
    private String img;
    /**
     * Stays null, not empty, until set, so iteration needs a null check first.
     */
    private List<TerminalInfoBean> terminal;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInit() {
        return init;
    }

    public void setInit(int init) {
        this.init = init;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInnerIP() {
        return innerIP;
    }

    public void setInnerIP(String innerIP) {
        this.innerIP = innerIP;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getLedStatus() {
        return ledStatus;
    }

    public void setLedStatus(String ledStatus) {
        this.ledStatus = ledStatus;
    }

    public String getSoundLeadStatus() {
        return soundLeadStatus;
    }

    public void setSoundLeadStatus(String soundLeadStatus) {
        this.soundLeadStatus = soundLeadStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public String getAlarmStartTime() {
        return alarmStartTime;
    }

    public void setAlarmStartTime(String alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public String getAlarmEndTime() {
        return alarmEndTime;
    }

    public void setAlarmEndTime(String alarmEndTime) {
        this.alarmEndTime = alarmEndTime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<TerminalInfoBean> getTerminal() {
        // Returns the list itself, so changes made through it alter this bean.
        return terminal;
    }

    public void setTerminal(List<TerminalInfoBean> terminal) {
        // Keeps the caller's list object rather than a copy.
        this.terminal = terminal;
    }
}
