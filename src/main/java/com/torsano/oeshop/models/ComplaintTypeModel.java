/*
 * Serializable pair of an int typeId and a remark string, with plain accessors and no checks.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class ComplaintTypeModel implements Serializable {
    private String remark;
    private int typeId;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
