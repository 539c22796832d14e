/*
 * Serializable data holder for one door operation: three strings (callId, userId, xid) and three
 * int codes (deviceType, openType, operator), each read and written only through a matching getter
 * and setter with no checks, so the ints read 0 and the strings null until set.
 */
package com.talleno.pushlib.model;

import java.io.Serializable;

public class OperateDoor implements Serializable {
    private String callId;
    /**
     * No range is enforced on the int codes; any value stored comes back unchanged.
     */
    private int deviceType;
    private int openType;
    private int operator;
    private String userId;
    private String xid;

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
