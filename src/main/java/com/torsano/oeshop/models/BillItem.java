/*
 * Holds one bill line: a date string, a trade number, an int type, an amount string and an int
 * status, each behind a getter and setter.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class BillItem implements Serializable {
    /**
     * The field keeps the spelling curretnDate, so its getter and setter are named getCurretnDate
     * and setCurretnDate. Bean introspection sees the property under that spelling.
     */
    private String curretnDate;
    private String trade_no;
    private int type;
    /**
     * amount is a String, so it must be parsed before any arithmetic.
     */
    private String amount;
    /**
     * type and status are int codes that are not defined here, and both default to 0.
     */
    private int status;

    public String getCurretnDate() {
        return curretnDate;
    }

    public void setCurretnDate(String curretnDate) {
        this.curretnDate = curretnDate;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
