/*
 * Identifies one visitor registration to delete by xid and vid.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class DeleteVisitorRegistrationRequest implements Serializable {
    private String xid;
    private int vid;

    /**
     * The empty constructor leaves xid null and vid 0, so both setters must run; the two-argument
     * constructor sets them in one step.
     */
    public DeleteVisitorRegistrationRequest() {
    }

    public DeleteVisitorRegistrationRequest(String xid, int vid) {
        this.xid = xid;
        this.vid = vid;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }
}
