/*
 * Carries an xid and a unit id for a visitor car list request. No constructor sets them, so both
 * start as null.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class VisitorCarListRequest implements Serializable {
    private String xid;
    private String unitId;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
