package com.torsano.oeshop.models;

import java.io.Serializable;

public class MessageCount implements Serializable {
    private String typeB;
    private String totalCount;

    public String getTypeB() {
        return typeB;
    }

    public void setTypeB(String typeB) {
        this.typeB = typeB;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
