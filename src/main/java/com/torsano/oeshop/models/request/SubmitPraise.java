/*
 * Request body of three strings, projectTypeId, waterfallsdetailid and xid, with plain accessors.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

/**
 * Nothing is validated or defaulted: each field is null until its setter runs, and the setters
 * accept null too.
 */
public class SubmitPraise implements Serializable {
    private String projectTypeId;
    private String waterfallsdetailid;
    private String xid;

    public String getProjectTypeId() {
        return projectTypeId;
    }

    public void setProjectTypeId(String projectTypeId) {
        this.projectTypeId = projectTypeId;
    }

    public String getWaterfallsdetailid() {
        return waterfallsdetailid;
    }

    public void setWaterfallsdetailid(String waterfallsdetailid) {
        this.waterfallsdetailid = waterfallsdetailid;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
