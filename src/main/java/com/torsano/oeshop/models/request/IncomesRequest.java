/*
 * Serializable paging request keyed by an xid, carrying a current page and an offset as ints.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class IncomesRequest implements Serializable {
    private String xid;
    private int currentPage;
    private int offset;

    /**
     * Leaves xid null and both ints at 0, so the paging values read as 0 until they are set.
     */
    public IncomesRequest() {
    }

    /**
     * Stores the three values as given. There is no range check, so negative pages or offsets pass
     * through.
     */
    public IncomesRequest(String xid, int currentPage, int offset) {
        this.xid = xid;
        this.currentPage = currentPage;
        this.offset = offset;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
