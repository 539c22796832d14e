package com.torsano.oeshop.models;

import java.io.Serializable;

public class HomeTab implements Serializable {
    private String basicId;
    private String basicName;

    public String getBasicId() {
        return basicId;
    }

    public void setBasicId(String basicId) {
        this.basicId = basicId;
    }

    public String getBasicName() {
        return basicName;
    }

    public void setBasicName(String basicName) {
        this.basicName = basicName;
    }
}
