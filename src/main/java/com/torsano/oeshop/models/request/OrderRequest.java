/*
 * Serializable request holding an xid and an int order id.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class OrderRequest implements Serializable {
    private String xid;
    private int orderId;

    public OrderRequest() {
    }

    /**
     * The only place in the class that assigns orderId. The no-arg form leaves it at 0.
     */
    public OrderRequest(String xid, int orderId) {
        this.xid = xid;
        this.orderId = orderId;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
