/*
 * Mutable Serializable bean holding three strings, xid, unitId and city, each stored and returned
 * unchanged by a plain setter and getter.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class UnitElementRequest implements Serializable {
    private String xid;
    private String unitId;
    /**
     * city is free text with no check on its content.
     */
    private String city;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
