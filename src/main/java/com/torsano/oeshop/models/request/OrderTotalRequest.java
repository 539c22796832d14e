package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class OrderTotalRequest implements Serializable {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
