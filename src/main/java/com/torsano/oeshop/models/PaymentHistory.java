/*
 * Records one payment entry: an integer amount, a pay time kept as text and an order name. The
 * fields are public and also have accessors.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class PaymentHistory implements Serializable {
    /**
     * An int with no range check; it reads 0 when it was never set.
     */
    public int amount;
    public String payTime;
    public String orderName;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }
}
