package com.torsano.oeshop.models;

import java.io.Serializable;

public class RateInfo implements Serializable {
    private String index;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String toString() {
        return null;
    }
}
