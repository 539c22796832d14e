package com.torsano.oeshop.models;

import java.io.Serializable;

public class ComplaintListResponse implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
