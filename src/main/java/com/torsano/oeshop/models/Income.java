/*
 * Serializable income record in which every field is a String. giveCash is public as well as
 * having accessors, while the others are private.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class Income implements Serializable {
    /**
     * Held as text, so summing incomes requires parsing each value.
     */
    public String giveCash;
    private String orderNo;
    private String actTime;
    private String recordName;

    public String getGiveCash() {
        return giveCash;
    }

    public void setGiveCash(String giveCash) {
        this.giveCash = giveCash;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getActTime() {
        return actTime;
    }

    public void setActTime(String actTime) {
        this.actTime = actTime;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }
}
