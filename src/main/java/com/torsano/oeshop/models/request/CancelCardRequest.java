/*
 * Carries unitId, roomCode and xid Strings, each set through its own setter and null until then.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class CancelCardRequest implements Serializable {
    private String unitId;
    /**
     * roomCode is independent of unitId; nothing checks that the room belongs to that unit.
     */
    private String roomCode;
    private String xid;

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

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
