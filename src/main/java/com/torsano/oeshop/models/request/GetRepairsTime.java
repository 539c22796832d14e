/*
 * Holds an area id, a page size, a page number and an xid for a paged repairs time query; the two
 * page values are ints that default to 0 and are not range checked.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class GetRepairsTime implements Serializable {
    private String areaId;
    private int pageSize;
    private int pageNo;
    private String xid;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
