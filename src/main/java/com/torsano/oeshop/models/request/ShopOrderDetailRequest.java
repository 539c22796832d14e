/*
 * Serializable holder for a token and an int order id that are set only by the two-argument
 * constructor and afterwards only read.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class ShopOrderDetailRequest implements Serializable {
    private String token;
    private int orderId;

    public ShopOrderDetailRequest(String token, int orderId) {
        this.token = token;
        this.orderId = orderId;
    }

    /**
     * Leaves token null and orderId 0.
     */
    public ShopOrderDetailRequest() {
    }

    public String getToken() {
        return token;
    }

    public int getOrderId() {
        return orderId;
    }
}
