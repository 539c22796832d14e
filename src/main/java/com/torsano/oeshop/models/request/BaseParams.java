/*
 * Holds a single xid String behind a getter and setter.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class BaseParams implements Serializable {
    private String xid;

    public BaseParams() {
    }

    /**
     * Only the second argument is kept, stored as xid.
     */
    public BaseParams(String arg0, String xid) {
        this.xid = xid;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
