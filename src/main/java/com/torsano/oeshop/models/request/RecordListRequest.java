/*
 * Serializable request pairing an xid with a record string.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RecordListRequest implements Serializable {
    private String xid;
    /**
     * A single String, and any structure inside it is left to the code that builds or reads it.
     */
    private String recordStr;

    /**
     * The no-arg form leaves both fields null.
     */
    public RecordListRequest() {
    }

    public RecordListRequest(String xid, String recordStr) {
        this.xid = xid;
        this.recordStr = recordStr;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getRecordStr() {
        return recordStr;
    }

    public void setRecordStr(String recordStr) {
        this.recordStr = recordStr;
    }
}
