package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class ShareRequest implements Serializable {
    private String mShareObject;
    private String xid;

    public ShareRequest() {
    }

    public ShareRequest(String arg0, String arg1, String mShareObject, String xid, String arg4) {
        this.mShareObject = mShareObject;
        this.xid = xid;
    }

    public String getMShareObject() {
        return mShareObject;
    }

    public void setMShareObject(String mShareObject) {
        this.mShareObject = mShareObject;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
