/*
 * Serializable paging request carrying a page number, a page size, a building code string and an
 * int unit id.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class MonitorRequest implements Serializable {
    /**
     * Only the implicit constructor exists, so every field is filled through its setter.
     */
    private int pageNo;
    private int pageSize;
    private String buildingCode;
    /**
     * A primitive int, so an unset unit id is 0 rather than null.
     */
    private int unitId;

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

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }
}
