/*
 * Pairs an int park value with an xid String; park reads 0 until setPark is called.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class CarRequest implements Serializable {
    private int park;
    private String xid;

    public int getPark() {
        return park;
    }

    public void setPark(int park) {
        this.park = park;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
