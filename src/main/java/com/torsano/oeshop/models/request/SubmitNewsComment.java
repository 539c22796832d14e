/*
 * Request body holding five strings, objectType, objectId, content, xid and unitId, each exposed
 * by a plain getter and setter.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

/**
 * Setters store values as given with no checks, so any field never set stays null. Serializable
 * lets an instance go through Java object serialization.
 */
public class SubmitNewsComment implements Serializable {
    private String objectType;
    private String objectId;
    private String content;
    private String xid;
    private String unitId;

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
