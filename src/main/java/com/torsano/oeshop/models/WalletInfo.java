/*
 * Pairs a long point count with a double money amount, each readable and settable on its own.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class WalletInfo implements Serializable {
    private long rankPoints;
    /**
     * A double stores binary floating point, so a value such as 0.1 is held only approximately.
     */
    private double userMoney;

    public long getRankPoints() {
        return rankPoints;
    }

    public void setRankPoints(long rankPoints) {
        this.rankPoints = rankPoints;
    }

    public double getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(double userMoney) {
        this.userMoney = userMoney;
    }
}
