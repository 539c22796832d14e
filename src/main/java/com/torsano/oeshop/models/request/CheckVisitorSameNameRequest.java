/*
 * Holds xid, unitId and name, where unitId is a boxed Integer and so can be null.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class CheckVisitorSameNameRequest implements Serializable {
    private String xid;
    private Integer unitId;
    private String name;

    public CheckVisitorSameNameRequest() {
    }

    /**
     * The second argument is stored in unitId; passing null is allowed because the field is an
     * Integer, not an int.
     */
    public CheckVisitorSameNameRequest(String xid, Integer arg1, String name) {
        this.xid = xid;
        this.unitId = arg1;
        this.name = name;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
