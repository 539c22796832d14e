/*
 * Serializable paging request with a business id, a user id, an xid, a page size and a page
 * number.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class PaymentHistoryRequest implements Serializable {
    /**
     * All five fields are public, so they can be read or written directly as well as through the
     * accessors. Both paths touch the same field.
     */
    public String businessId;
    public String userId;
    public String xid;
    /**
     * pageSize and pageNumber are ints that default to 0 and are not range-checked.
     */
    public int pageSize;
    public int pageNumber;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
