package com.torsano.oeshop.models;

import java.io.Serializable;

public class OrderId implements Serializable {
    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
