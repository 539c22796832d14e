/*
 * Serializable request carrying an xid, an int id, an int info operation type with its own id, and
 * a free-text field for an other type.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class OperInfoRequest implements Serializable {
    private String xid;
    /**
     * The primitive ints here default to 0 when unset.
     */
    private int id;
    /**
     * infoOperType, infoOperTypeId and infoOperTypeOther are independent fields, and no rule here
     * ties the text to any particular type value.
     */
    private int infoOperType;
    private String infoOperTypeOther;
    private int infoOperTypeId;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInfoOperType() {
        return infoOperType;
    }

    public void setInfoOperType(int infoOperType) {
        this.infoOperType = infoOperType;
    }

    public String getInfoOperTypeOther() {
        return infoOperTypeOther;
    }

    public void setInfoOperTypeOther(String infoOperTypeOther) {
        this.infoOperTypeOther = infoOperTypeOther;
    }

    public int getInfoOperTypeId() {
        return infoOperTypeId;
    }

    public void setInfoOperTypeId(int infoOperTypeId) {
        this.infoOperTypeId = infoOperTypeId;
    }
}
