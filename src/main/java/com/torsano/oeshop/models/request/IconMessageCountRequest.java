/*
 * Serializable carrier for an xid and a unit id, both null until their setters run.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class IconMessageCountRequest implements Serializable {
    private String xid;
    /**
     * Boxed Integer, so an unset unit id stays null instead of becoming 0.
     */
    private Integer unitId;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }
}
