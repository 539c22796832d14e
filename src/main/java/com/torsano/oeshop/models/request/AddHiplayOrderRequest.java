/*
 * Gathers one order's ids, name, price, type, count, status, payment type, total, test flag,
 * remark and xid as public fields with matching getters and setters. Amounts and flags are Strings
 * while ids and the count are ints, and nothing ties totalAmount to unitPrice and buyCount.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class AddHiplayOrderRequest implements Serializable {
    /**
     * Public fields let callers assign directly and skip the setters; both routes write the same
     * storage.
     */
    public int unitId;
    public int hiplayActivityId;
    public String orderName;
    /**
     * unitPrice and totalAmount are Strings, so any arithmetic needs parsing first: "2.50" with
     * buyCount 3 gives "7.50" only if a caller computes and formats it.
     */
    public String unitPrice;
    public String orderType;
    /**
     * Defaults to 0 when never set.
     */
    public int buyCount;
    public String orderStatus;
    public String payType;
    public String totalAmount;
    public String isTest;
    public String remark;
    public String xid;

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getHiplayActivityId() {
        return hiplayActivityId;
    }

    public void setHiplayActivityId(int hiplayActivityId) {
        this.hiplayActivityId = hiplayActivityId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getIsTest() {
        return isTest;
    }

    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
