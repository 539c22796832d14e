/*
 * Mutable state of one bind: id, password, address, name and user are public fields, the type data
 * goes through getters and setters, and a random nonce is fixed when the object is made.
 */
package com.belvilix.model;

import java.net.InetAddress;
import java.util.Random;

/**
 * What is known of a door bell being bound: id, password, address and its type data.
 */
public class DeviceParam {
    public String deviceId;
    public String password;
    public InetAddress ip;
    public String name;
    public String userId;
    private int flag;
    private int customId;
    private String macAddress;
    private int type;
    private String time;
    /**
     * Drawn once per instance from 0 to Integer.MAX_VALUE - 1 and kept as decimal text, so every
     * request built from the same object carries the same nonce.
     */
    private final String nonce = String.valueOf(new Random().nextInt(Integer.MAX_VALUE));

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNonce() {
        return nonce;
    }

    public String getUserId() {
        return userId;
    }
}
