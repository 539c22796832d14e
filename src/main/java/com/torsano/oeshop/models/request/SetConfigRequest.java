/*
 * Mutable Serializable bean holding five strings, xid, did, type, unitId and value, each set and
 * read through a plain setter and getter.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class SetConfigRequest implements Serializable {
    private String xid;
    private String did;
    /**
     * type and value are untyped strings with no check on content; the bean stores and returns
     * whatever is set, null included.
     */
    private String type;
    private String unitId;
    private String value;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
