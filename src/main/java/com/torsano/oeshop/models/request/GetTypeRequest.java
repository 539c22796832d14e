/*
 * Carries a complaint type as an int together with an xid; a complaintType that is never set stays
 * 0.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class GetTypeRequest implements Serializable {
    private int complaintType;
    private String xid;

    public int getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(int complaintType) {
        this.complaintType = complaintType;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
