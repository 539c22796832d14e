package com.torsano.oeshop.models;

import java.io.Serializable;

public class UserStatisticsInfo implements Serializable {
    private String payNotBalance;
    private String payShipped;
    private String payHistory;
    private String payReceiveGoods;

    public String getPayNotBalance() {
        return payNotBalance;
    }

    public void setPayNotBalance(String payNotBalance) {
        this.payNotBalance = payNotBalance;
    }

    public String getPayShipped() {
        return payShipped;
    }

    public void setPayShipped(String payShipped) {
        this.payShipped = payShipped;
    }

    public String getPayHistory() {
        return payHistory;
    }

    public void setPayHistory(String payHistory) {
        this.payHistory = payHistory;
    }

    public String getPayReceiveGoods() {
        return payReceiveGoods;
    }

    public void setPayReceiveGoods(String payReceiveGoods) {
        this.payReceiveGoods = payReceiveGoods;
    }
}
