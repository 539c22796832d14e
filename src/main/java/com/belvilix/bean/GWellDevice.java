/*
 * Mutable holder with one getter and one setter per field and no logic; each accessor stores or
 * returns the value unchanged, with no checks and no defaults beyond Java's null and zero.
 */
package com.belvilix.bean;

/**
 * A door bell found on the LAN, as returned to the smart-home page.
 */
public class GWellDevice {
    private String id;
    /**
     * Named in capitals, so the accessors are getIP and setIP, unlike getIp on the LAN search
     * result.
     */
    private String IP;
    private String name;
    private String deviceTypeName;
    private String password;
    /**
     * subType, type, flag, customId and macAddress match the fields of the LAN search result; the
     * int fields are zero until set.
     */
    private int subType;
    private int type;
    private int flag;
    private int customId;
    private String macAddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getCustomId() {
        return customId;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
