/*
 * Names the unit and the xid for an elevator usage query; both are strings with plain getters and
 * setters and no checks.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class ElevatorUsageRequest implements Serializable {
    private String unitId;
    private String xid;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
