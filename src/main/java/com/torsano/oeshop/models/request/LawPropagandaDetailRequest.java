/*
 * Serializable request identifying one item by an int nid, together with an xid and an int unit
 * id.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class LawPropagandaDetailRequest implements Serializable {
    /**
     * nid and unitId are primitives, so an unset value reads as 0 rather than null.
     */
    private int nid;
    private String xid;
    private int unitId;

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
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
