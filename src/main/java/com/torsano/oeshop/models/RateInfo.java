package com.torsano.oeshop.models;

import java.io.Serializable;

public class RateInfo implements Serializable {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
