package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class HiplayAreaBean implements Serializable {
    private String name;
    private List<String> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getCity() {
        return city;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }
}
