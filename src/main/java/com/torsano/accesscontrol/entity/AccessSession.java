/*
 * Plain data holder for one Bluetooth or Wi-Fi door-opening session, extending AccessConfig with
 * getters and setters and no logic of its own. Its fields say how to reach the device (unitId,
 * host, port), how to pick it out of a scan (targetName, blePrefix, matchMode), and what the user
 * may open (permissionBits, expiryMap, right).
 */
package com.torsano.accesscontrol.entity;

import java.util.HashMap;

/**
 * 蓝牙/Wi-Fi 门禁的开门会话：门禁地址、名称前缀与匹配方式、开门权限位与有效期
 */
public class AccessSession extends AccessConfig {
    private String sessionKey;
    private String unitId;
    private String host;
    /**
     * port is a primitive, so a session whose port was never set reads as 0.
     */
    private int port;
    private String targetName;
    private String blePrefix;
    private int matchMode;
    private String permissionBits;
    /**
     * The getter returns this map itself and the setter keeps the caller's map, so edits made
     * through either one change this session; the value is null until it is set.
     */
    private HashMap<Integer, Long> expiryMap;
    private String right;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getBlePrefix() {
        return blePrefix;
    }

    public void setBlePrefix(String blePrefix) {
        this.blePrefix = blePrefix;
    }

    public int getMatchMode() {
        return matchMode;
    }

    public void setMatchMode(int matchMode) {
        this.matchMode = matchMode;
    }

    public String getPermissionBits() {
        return permissionBits;
    }

    public void setPermissionBits(String permissionBits) {
        this.permissionBits = permissionBits;
    }

    public HashMap<Integer, Long> getExpiryMap() {
        return expiryMap;
    }

    public void setExpiryMap(HashMap<Integer, Long> expiryMap) {
        this.expiryMap = expiryMap;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
