/*
 * Mutable Serializable bean holding four strings, biz, businessSystem, clientId and xid, each also
 * reachable by getter and setter.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class UploadRequest implements Serializable {
    /**
     * biz, businessSystem and clientId are public and can be read or assigned directly, while xid
     * is private and goes only through its accessors.
     */
    public String biz;
    public String businessSystem;
    public String clientId;
    private String xid;

    public String getBiz() {
        return biz;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public String getBusinessSystem() {
        return businessSystem;
    }

    public void setBusinessSystem(String businessSystem) {
        this.businessSystem = businessSystem;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
