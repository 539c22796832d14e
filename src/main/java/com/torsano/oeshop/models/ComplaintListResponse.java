package com.torsano.oeshop.models;

import java.io.Serializable;

public class ComplaintListResponse implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
