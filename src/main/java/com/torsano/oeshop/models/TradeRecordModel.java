/*
 * Serializable trade record page: a list of BillItem entries, an image link and a balance held as
 * a double.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class TradeRecordModel implements Serializable {
    /**
     * Returned by reference, so edits made through getList change this record.
     */
    private List<BillItem> list;
    private String imgUrl;
    private double balance;

    public List<BillItem> getList() {
        return list;
    }

    public void setList(List<BillItem> list) {
        this.list = list;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
