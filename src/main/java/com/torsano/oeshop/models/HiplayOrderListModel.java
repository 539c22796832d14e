/*
 * Holds a single int orderId. The field is public and also has accessors, so both paths change the
 * same value.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class HiplayOrderListModel implements Serializable {
    public int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
