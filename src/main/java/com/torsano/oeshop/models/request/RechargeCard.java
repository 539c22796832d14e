/*
 * Serializable request holding an xid, an int park, a long begin value, an int month count and a
 * plate.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RechargeCard implements Serializable {
    private String xid;
    private int park;
    /**
     * A long, wide enough for values past the int limit of 2147483647. This class neither converts
     * nor checks it.
     */
    private long begin;
    /**
     * Stored unchecked, so a month count of 0 or below passes through.
     */
    private int months;
    private String plate;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public int getPark() {
        return park;
    }

    public void setPark(int park) {
        this.park = park;
    }

    public long getBegin() {
        return begin;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }
}
