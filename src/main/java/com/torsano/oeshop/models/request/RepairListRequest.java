/*
 * Mutable Serializable bean carrying an area id, an xid and paging numbers through plain getters
 * and setters.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RepairListRequest implements Serializable {
    private String areaid;
    /**
     * pageNo and pageSize are ints with no bounds check; unset, both read as 0, while areaid and
     * xid read as null.
     */
    private int pageNo;
    private int pageSize;
    private String xid;

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
