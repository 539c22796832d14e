/*
 * Mutable Serializable bean holding an xid, a unit id, a plate and a visitor date, all as strings.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class SaveVisitorCarRequest implements Serializable {
    private String xid;
    private String unitId;
    private String plate;
    /**
     * visitorDate is stored as given, with no parsing or format check, so its form is whatever the
     * caller sets.
     */
    private String visitorDate;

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

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getVisitorDate() {
        return visitorDate;
    }

    public void setVisitorDate(String visitorDate) {
        this.visitorDate = visitorDate;
    }
}
