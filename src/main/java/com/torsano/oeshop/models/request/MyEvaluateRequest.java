/*
 * Serializable paging request holding xid and userId strings plus an int page index and page size.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class MyEvaluateRequest implements Serializable {
    private String xid;
    private String userId;
    private int pageIndex;
    private int pageSize;

    /**
     * The no-arg form leaves both strings null and both ints at 0.
     */
    public MyEvaluateRequest() {
    }

    /**
     * Arguments go to the fields in declaration order. The two Strings can be swapped without a
     * compile error, and so can the two ints, so call sites must keep the order.
     */
    public MyEvaluateRequest(String xid, String userId, int pageIndex, int pageSize) {
        this.xid = xid;
        this.userId = userId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
