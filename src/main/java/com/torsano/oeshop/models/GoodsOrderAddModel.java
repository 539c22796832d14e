/*
 * Serializable result of adding a goods order. orderId is an int and orderNo is a String, so the
 * two identifiers are held separately. The balance, integral and payment amounts are Strings that
 * callers must parse before doing arithmetic.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class GoodsOrderAddModel implements Serializable {
    private int orderId;
    private String businessId;
    private String orderNo;
    private String myIntegral;
    private String myBalance;
    /**
     * Held as text, not a number. A null or malformed value has to be handled at the point where
     * it is parsed.
     */
    private String realPayAmount;
    private String orderName;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMyIntegral() {
        return myIntegral;
    }

    public void setMyIntegral(String myIntegral) {
        this.myIntegral = myIntegral;
    }

    public String getMyBalance() {
        return myBalance;
    }

    public void setMyBalance(String myBalance) {
        this.myBalance = myBalance;
    }

    public String getRealPayAmount() {
        return realPayAmount;
    }

    public void setRealPayAmount(String realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }
}
