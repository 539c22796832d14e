/*
 * Carries four independent int counters behind getters and setters; nothing computes, sums or
 * checks them, so negative values are stored as given.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class UserStatisticsInfo implements Serializable {
    /**
     * Each counter starts at 0 when never set, so a read of 0 cannot be told apart from a value
     * that was never assigned.
     */
    private int payNotBalance;
    private int payShipped;
    private int payHistory;
    private int payReceiveGoods;

    public int getPayNotBalance() {
        return payNotBalance;
    }

    public void setPayNotBalance(int payNotBalance) {
        this.payNotBalance = payNotBalance;
    }

    public int getPayShipped() {
        return payShipped;
    }

    public void setPayShipped(int payShipped) {
        this.payShipped = payShipped;
    }

    public int getPayHistory() {
        return payHistory;
    }

    public void setPayHistory(int payHistory) {
        this.payHistory = payHistory;
    }

    public int getPayReceiveGoods() {
        return payReceiveGoods;
    }

    public void setPayReceiveGoods(int payReceiveGoods) {
        this.payReceiveGoods = payReceiveGoods;
    }
}
