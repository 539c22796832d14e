/*
 * One terminal paired with a gateway: code, name, serial number, a text field isaomrel kept as
 * given, and an alarm count, with plain accessors only.
 */
package com.solrinor.bean;

/**
 * A terminal (sensor) paired with a gateway.
 */
public class TerminalInfoBean {
    private String code;
    private String name;
    private String sn;
    private String isaomrel;
    /**
     * Count as int; an absent value reads as 0.
     */
    private int alarmCount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getIsaomrel() {
        return isaomrel;
    }

    public void setIsaomrel(String isaomrel) {
        this.isaomrel = isaomrel;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }
}
