/*
 * Serializable holder for an xid and a unit id whose setters return this so calls chain, e.g. new
 * RoomListRequest().setXid(x).setUnitId(u).
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RoomListRequest implements Serializable {
    private String xid;
    private String unitId;

    public String getUnitId() {
        return unitId;
    }

    public RoomListRequest setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public String getXid() {
        return xid;
    }

    public RoomListRequest setXid(String xid) {
        this.xid = xid;
        return this;
    }
}
