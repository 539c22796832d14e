/*
 * Serializable request carrying an xid, an int id and a String unit id.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class NoticeDetailRequest implements Serializable {
    private String xid;
    private int id;
    /**
     * unitId is a String while id is a primitive int, so only unitId can be null.
     */
    private String unitId;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
