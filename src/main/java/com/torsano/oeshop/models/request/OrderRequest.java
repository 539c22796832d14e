package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class OrderRequest implements Serializable {
    private String xid;

    public OrderRequest() {
    }

    public OrderRequest(String xid, int arg1) {
        this.xid = xid;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
