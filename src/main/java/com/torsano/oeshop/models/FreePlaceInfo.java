package com.torsano.oeshop.models;

import java.io.Serializable;

public class FreePlaceInfo implements Serializable {
    private String free;

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }
}
