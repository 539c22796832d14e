/*
 * Holds six strings about an order to pay: business and order identifiers, integral, balance, the
 * real pay amount and an order name. The amounts are kept as text and must be parsed, for example
 * with new BigDecimal, before they are compared or added. All fields are public and also have
 * accessors.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class PayCheckOrderModel implements Serializable {
    public String businessId;
    public String orderNo;
    public String myIntegral;
    public String myBalance;
    /**
     * Because this is text, comparing two amounts as strings orders them by character; "9" sorts
     * after "10".
     */
    public String realPayAmount;
    public String orderName;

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
