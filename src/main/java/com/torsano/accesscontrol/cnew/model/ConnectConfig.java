/*
 * Holds one device's connection and permission settings as a mutable bean. Every setter stores its
 * value and returns this, so calls can be chained, for example new
 * ConnectConfig().setPort(9000).setTimeout(5). Mode starts at 2, host has a fixed default and port
 * starts at 8000. Several fields are also written under other names by the DeviceProfile subclass,
 * so two setters can change the same field. The object is Serializable, so the TimeSlot list
 * travels with it.
 */
package com.torsano.accesscontrol.cnew.model;

import java.io.Serializable;
import java.util.List;

public class ConnectConfig implements Serializable, Cloneable {
    /**
     * Starts at 2 and is changed only through setMode; this class declares no getter for it.
     */
    private int mode = 2;

    /**
     * Host has a getter but no setter, so it keeps this default unless the object is restored from
     * a serialized form.
     */
    private String host = "192.168.1.200";

    /**
     * Starts at 8000; DeviceProfile.setWifiPort writes this same field.
     */
    private int port = 8000;

    private String account;

    /**
     * DeviceProfile.setWifiPassword writes this same field, so whichever setter runs last wins.
     */
    private String password;

    private String serial;

    private String token;

    private List<TimeSlot> slots;

    private int timeout;

    private int retryCount;

    public String getAccount() {
        return account;
    }

    public ConnectConfig setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public ConnectConfig setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getSerial() {
        return serial;
    }

    public ConnectConfig setSerial(String serial) {
        this.serial = serial;
        return this;
    }

    public String getToken() {
        return token;
    }

    public ConnectConfig setToken(String token) {
        this.token = token;
        return this;
    }

    public ConnectConfig setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public int getTimeout() {
        return timeout;
    }

    public ConnectConfig setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public ConnectConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public ConnectConfig setPort(int port) {
        this.port = port;
        return this;
    }

    public List<TimeSlot> getSlots() {
        return slots;
    }

    public ConnectConfig setSlots(List<TimeSlot> slots) {
        // Stores the caller's list itself, so later changes to that list show through getSlots;
        // null is accepted.
        this.slots = slots;
        return this;
    }


    private String unitId;

    public String getUnitId() {
        return unitId;
    }

    public ConnectConfig setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    private String blePrefix;

    public String getBlePrefix() {
        return blePrefix;
    }

    public ConnectConfig setBlePrefix(String blePrefix) {
        this.blePrefix = blePrefix;
        return this;
    }

    private String wifiPrefix;

    public String getWifiPrefix() {
        return wifiPrefix;
    }

    public ConnectConfig setWifiPrefix(String wifiPrefix) {
        this.wifiPrefix = wifiPrefix;
        return this;
    }

    /**
     * DeviceProfile.setWifiPower writes this field.
     */
    private int threshold;

    public int getThreshold() {
        return threshold;
    }

    public ConnectConfig setThreshold(int threshold) {
        this.threshold = threshold;
        return this;
    }

    /**
     * DeviceProfile.setBluetoothPower writes this field.
     */
    private int signal;

    public int getSignal() {
        return signal;
    }

    public ConnectConfig setSignal(int signal) {
        this.signal = signal;
        return this;
    }
}
