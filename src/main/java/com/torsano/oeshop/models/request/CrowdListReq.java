/*
 * Carries an xid, a unit, a status and paging for a list request. Only pageNo is an int; unitId,
 * status and pageSize are held as strings, so the page size travels as text and nothing here
 * parses or checks it.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class CrowdListReq implements Serializable {
    private String xid;
    private String unitId;
    private String status;
    private int pageNo;
    private String pageSize;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
