/*
 * Serializable holder for a unit id, an xid and a room code that stay fixed once built, since
 * there are getters but no setters.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RentHuoseUseableRequest implements Serializable {
    private int unitId;
    private String xid;
    private String roomCode;

    public RentHuoseUseableRequest(int unitId, String xid, String roomCode) {
        this.unitId = unitId;
        this.xid = xid;
        this.roomCode = roomCode;
    }

    /**
     * Leaves unitId at 0 and both strings null, and nothing in the class can fill them afterwards.
     */
    public RentHuoseUseableRequest() {
    }

    public int getUnitId() {
        return unitId;
    }

    public String getXid() {
        return xid;
    }

    public String getRoomCode() {
        return roomCode;
    }
}
