/*
 * Holds an int collectType and an xid String, set through the two-argument constructor or the
 * setters.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class CollectTypeRequest implements Serializable {
    private int collectType;
    private String xid;

    /**
     * Leaves collectType at 0 and xid null.
     */
    public CollectTypeRequest() {
    }

    /**
     * Arguments are stored in the order collectType, then xid.
     */
    public CollectTypeRequest(int collectType, String xid) {
        this.collectType = collectType;
        this.xid = xid;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
