/*
 * Immutable record of one search answer: every field is set by the constructor and only read
 * afterwards, and compareTo orders records by id alone.
 */
package com.belvilix.p2p.lan.bean;

/**
 * A door bell that answered the LAN search; ordered by id.
 */
public class DeviceInfo implements Comparable<DeviceInfo> {
    private String id;
    private String ip;
    private int subType;
    private int type;
    private int flag;
    private int customId;
    private String macAddress;

    /**
     * Argument order puts type before subType, while the fields list subType first; swapping them
     * at a call site still compiles.
     */
    public DeviceInfo(String id, String ip, int type, int subType, int flag, int customId, String macAddress) {
        this.id = id;
        this.ip = ip;
        this.type = type;
        this.subType = subType;
        this.flag = flag;
        this.customId = customId;
        this.macAddress = macAddress;
    }

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public int getSubType() {
        return subType;
    }

    public int getType() {
        return type;
    }

    public int getFlag() {
        return flag;
    }

    public int getCustomId() {
        return customId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    @Override
    public int compareTo(DeviceInfo o) {
        // String order of the ids, e.g. "10" sorts before "9"; two records with the same id
        // compare equal whatever their address.
        return id.compareTo(o.id);
    }
}
