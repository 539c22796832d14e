package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class Parks implements Serializable {
    private List<String> parks;

    public List<String> getParks() {
        return parks;
    }

    public void setParks(List<String> parks) {
        this.parks = parks;
    }
}
