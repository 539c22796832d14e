/*
 * Holds an order check: business id, order number and name, an integral value, a balance and the
 * amount to pay. The fields are private and reachable only through their getters and setters, and
 * no setter validates its argument.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CheckOrderResponse implements Serializable {
    private String businessId;
    private String orderNo;
    /**
     * myIntegral is a String while myBalance is a double, so the two need different handling
     * before any comparison.
     */
    private String myIntegral;
    private double myBalance;
    /**
     * myBalance and realPayAmount are doubles, so cent amounts are approximate. For example, 0.1 +
     * 0.2 gives 0.30000000000000004, so round before comparing or showing them.
     */
    private double realPayAmount;
    private String orderName;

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

    public double getMyBalance() {
        return myBalance;
    }

    public void setMyBalance(double myBalance) {
        this.myBalance = myBalance;
    }

    public double getRealPayAmount() {
        return realPayAmount;
    }

    public void setRealPayAmount(double realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }
}
