/*
 * Mutable Serializable bean holding five strings, type, location, mShareObject, xid and source,
 * set either all at once through the five-argument constructor or one by one through setters.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class ShareRequest implements Serializable {
    private String type;
    private String location;
    private String mShareObject;
    private String xid;
    private String source;

    public ShareRequest() {
    }

    /**
     * Arguments are stored in the order given with no checks, so nulls pass through unchanged.
     */
    public ShareRequest(String type, String location, String mShareObject, String xid, String source) {
        this.type = type;
        this.location = location;
        this.mShareObject = mShareObject;
        this.xid = xid;
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Accessor names keep the field's m prefix, giving getMShareObject and setMShareObject.
     */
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
