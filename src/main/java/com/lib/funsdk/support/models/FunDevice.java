/*
 * A plain mutable record of one device. It holds public identity and login fields, connection and
 * login flags, and a map of configs keyed by config name.
 */
package com.lib.funsdk.support.models;

import com.lib.sdk.struct.SDK_ChannelNameConfigAll;

import java.util.HashMap;
import java.util.Map;

/**
 * A device known to FunSupport: its identity, login and the configs read from it, kept by name.
 */
public class FunDevice {
    public String devSn;
    public String devName;
    public String devIp;
    public String devMac;
    public FunDevType devType;
    public FunDevStatus devStatus = FunDevStatus.STATUS_UNKNOWN;
    public boolean isRemote;
    public String loginName = "admin";
    public String loginPsw = "";
    public int CurrChannel;
    public SDK_ChannelNameConfigAll channel;
    private boolean connected;
    private boolean login;
    private final Map<String, Object> configs = new HashMap<>();

    /**
     * Returns 0 when devSn is null; otherwise returns the String hash of the serial.
     */
    public int getId() {
        return devSn == null ? 0 : devSn.hashCode();
    }

    public String getDevSn() {
        return devSn;
    }

    /**
     * Returns the same field as getDevSn.
     */
    public String getSerialNo() {
        return devSn;
    }

    public String getDevName() {
        return devName;
    }

    public FunDevType getDevType() {
        return devType;
    }

    public boolean hasConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean hasLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    /**
     * Returns null for a name that was never set or was removed by invalidConfig. setConfig
     * replaces any earlier value for the name, and callers cast the returned Object.
     */
    public Object getConfig(String configName) {
        return configs.get(configName);
    }

    public void setConfig(String configName, Object config) {
        configs.put(configName, config);
    }

    public void invalidConfig(String configName) {
        configs.remove(configName);
    }
}
