/*
 * Serializable holder for three money amounts stored as doubles: a minimum draw-cash amount, a
 * maximum draw-cash amount and a remaining amount, each with a plain getter and setter.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class LotteryInfo implements Serializable {
    /**
     * No check ties the three values together, so they may be set in any order or relation; all
     * start at 0.0.
     */
    private double drawcashMinMoney;
    private double remainMoney;
    private double drawcashMaxMoney;

    public double getDrawcashMinMoney() {
        return drawcashMinMoney;
    }

    public void setDrawcashMinMoney(double drawcashMinMoney) {
        this.drawcashMinMoney = drawcashMinMoney;
    }

    public double getRemainMoney() {
        return remainMoney;
    }

    public void setRemainMoney(double remainMoney) {
        this.remainMoney = remainMoney;
    }

    public double getDrawcashMaxMoney() {
        return drawcashMaxMoney;
    }

    public void setDrawcashMaxMoney(double drawcashMaxMoney) {
        this.drawcashMaxMoney = drawcashMaxMoney;
    }
}
