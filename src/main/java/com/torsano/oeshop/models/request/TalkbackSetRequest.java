/*
 * Mutable Serializable bean holding an isFirst flag and a callSetList as strings, plus an xid, an
 * int userType, a room code and a unit id.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class TalkbackSetRequest implements Serializable {
    /**
     * isFirst is a String rather than a boolean, and callSetList is a single String rather than a
     * list, so any encoding of the list is done by the caller.
     */
    private String isFirst;
    private String callSetList;
    private String xid;
    private int userType;
    private String roomCode;
    private String unitId;

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public String getCallSetList() {
        return callSetList;
    }

    public void setCallSetList(String callSetList) {
        this.callSetList = callSetList;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
