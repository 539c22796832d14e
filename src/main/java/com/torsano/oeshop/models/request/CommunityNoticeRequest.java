/*
 * Holds unitId, buildingCode, title and xid Strings plus int pageNo and pageSize, each with a
 * getter and setter.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class CommunityNoticeRequest implements Serializable {
    private String unitId;
    private String buildingCode;
    /**
     * Unlike the String fields, pageNo and pageSize start at 0 rather than null, so an unset page
     * reads as 0.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Stored unchanged, so null and an empty String stay distinct values.
     */
    private String title;
    private String xid;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
