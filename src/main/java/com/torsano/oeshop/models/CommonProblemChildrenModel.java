package com.torsano.oeshop.models;

import java.io.Serializable;

public class CommonProblemChildrenModel implements Serializable {
    public String requestName;

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }
}
