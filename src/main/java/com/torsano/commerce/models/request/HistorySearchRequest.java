/*
 * Holds a user's search-history page query; every value, including page number and page size, is
 * kept as a string exactly as the constructor received it.
 */
package com.torsano.commerce.models.request;

public class HistorySearchRequest {
    /**
     * xid	用户ID
     * pageNumber：页码
     * pageSize:页记录数
     * unitAreaId：单元ID;
     */
    String xid;
    String pageNumber;
    String pageSize;
    String unitAreaId;

    public HistorySearchRequest(String xid, String pageNumber, String pageSize, String unitAreaId) {
        this.xid = xid;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.unitAreaId = unitAreaId;
    }
}
