/*
 * Serializable holder for a recharge request: a recharge number, an order name, a business id and
 * an int amount, each with a plain getter and setter that does no checks.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class RechargeNo implements Serializable {
    /**
     * Public, unlike the other fields, so callers can read or replace it directly and bypass the
     * accessors.
     */
    public String rechargeNo;
    private String orderName;
    private String businessId;
    /**
     * Primitive int, so it reads 0 until set; this class fixes no unit for it.
     */
    private int amount;

    public String getRechargeNo() {
        return rechargeNo;
    }

    public void setRechargeNo(String rechargeNo) {
        this.rechargeNo = rechargeNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
