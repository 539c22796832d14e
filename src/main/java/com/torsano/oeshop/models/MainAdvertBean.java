package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class MainAdvertBean implements Serializable {
    private List bottom;
    private String top;

    public List getBottom() {
        return bottom;
    }

    public void setBottom(List bottom) {
        this.bottom = bottom;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }
}
