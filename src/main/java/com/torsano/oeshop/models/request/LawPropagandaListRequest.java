/*
 * Serializable paging request with page size and page number as ints, an xid, and a unit id that
 * may be absent.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class LawPropagandaListRequest implements Serializable {
    /**
     * Neither page field is validated, so a size of 0 is stored as is.
     */
    private int pageSize;
    private int pageNo;
    private String xid;
    /**
     * This is an Integer, unlike the int unitId in the detail request, so the list request can
     * carry no unit at all.
     */
    private Integer unitId;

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

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }
}
