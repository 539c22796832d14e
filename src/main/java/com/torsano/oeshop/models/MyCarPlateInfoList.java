package com.torsano.oeshop.models;

import java.io.Serializable;

public class MyCarPlateInfoList implements Serializable {
    private String plates;

    public String getPlates() {
        return plates;
    }

    public void setPlates(String plates) {
        this.plates = plates;
    }
}
