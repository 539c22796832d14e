package com.torsano.oeshop.models;

import java.io.Serializable;

public class MainAdvertBean implements Serializable {
    private String bottom;
    private String top;

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }
}
