/*
 * Serializable request for inviting a member. It carries String identifiers (unitId, roomCode,
 * userId, xid) and an int type that defaults to 0 when never set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class InviteMemberRequest implements Serializable {
    private String unitId;
    private String roomCode;
    private String userId;
    private String xid;
    /**
     * 0 when never assigned, so a request built without setType still carries a value.
     */
    private int type;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
