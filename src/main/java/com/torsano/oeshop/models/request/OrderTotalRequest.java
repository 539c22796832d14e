/*
 * Serializable request holding userId and xid strings and an int unit id.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class OrderTotalRequest implements Serializable {
    private String userId;
    private String xid;
    /**
     * A primitive int, so a missing unit id reads as 0 instead of null.
     */
    private int unitId;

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

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }
}
