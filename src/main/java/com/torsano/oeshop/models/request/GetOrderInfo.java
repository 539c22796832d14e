/*
 * Identifies an order lookup by an id together with a customer id, a customer name and an xid, all
 * strings with plain getters and setters.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class GetOrderInfo implements Serializable {
    /**
     * Any of these fields may be left null; nothing here requires one of them to be set.
     */
    private String id;
    private String custId;
    private String custName;
    private String xid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
