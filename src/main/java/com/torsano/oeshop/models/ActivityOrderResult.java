/*
 * Holds the reply to placing an activity order: a status string, a detail string, and the order's
 * number and id.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ActivityOrderResult implements Serializable {
    /**
     * status is free text rather than an int code, so checks against it must compare strings with
     * equals.
     */
    public String status;
    public String detail;
    /**
     * orderNo is a String and orderId is an int; they are stored independently.
     */
    public String orderNo;
    public int orderId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
