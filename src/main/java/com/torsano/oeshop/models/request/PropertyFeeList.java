/*
 * Serializable paging query with a page number, a page size and an int pay status, plus xid, area
 * id and room code strings.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class PropertyFeeList implements Serializable {
    private int pageNo;
    private int pageSize;
    /**
     * A primitive int, so leaving it unset sends 0, and this class gives no way to tell an unset
     * status from an explicit 0.
     */
    private int payStatus;
    private String xid;
    private String areaId;
    /**
     * roomCode and areaId are stored as given, with no trimming or null check.
     */
    private String roomCode;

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

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
