/*
 * Wraps a single order identifier string in a serializable bean; the value stays null until it is
 * set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class OrderId implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
