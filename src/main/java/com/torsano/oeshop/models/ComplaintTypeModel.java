package com.torsano.oeshop.models;

import java.io.Serializable;

public class ComplaintTypeModel implements Serializable {
    private String remark;
    private String typeId;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
