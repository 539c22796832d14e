/*
 * Serializable paging request holding an xid, a page size, an int pos and an int park.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RentBillRequest implements Serializable {
    private String xid;
    private int pageSize;
    /**
     * Stored as given and defaulting to 0. This class neither ties pos to pageSize nor checks its
     * range.
     */
    private int pos;
    private int park;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getPark() {
        return park;
    }

    public void setPark(int park) {
        this.park = park;
    }
}
