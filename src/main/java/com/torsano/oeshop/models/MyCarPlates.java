package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class MyCarPlates implements Serializable {
    private List<String> plates;

    public List<String> getPlates() {
        return plates;
    }

    public void setPlates(List<String> plates) {
        this.plates = plates;
    }
}
