/*
 * Builds a paged record list query for one device from an xid, a page number, a page size and a
 * device id.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class GetRecordListRequest implements Serializable {
    private String xid;
    private int pageNo;
    private int pageSize;
    private int deviceId;

    public int getDeviceId() {
        return deviceId;
    }

    /**
     * Each setter returns this, so calls can be chained, for example new
     * GetRecordListRequest().setXid(x).setPageNo(1).setPageSize(20); any int left unset stays 0.
     */
    public GetRecordListRequest setDeviceId(int deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getXid() {
        return xid;
    }

    public GetRecordListRequest setXid(String xid) {
        this.xid = xid;
        return this;
    }

    public int getPageNo() {
        return pageNo;
    }

    public GetRecordListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public GetRecordListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
