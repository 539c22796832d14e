/*
 * Serializable pair of a String xid and an int unit. unit defaults to 0 when never set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class GetPark implements Serializable {
    private String xid;
    private int unit;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
