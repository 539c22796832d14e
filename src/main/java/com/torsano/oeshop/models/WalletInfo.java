package com.torsano.oeshop.models;

import java.io.Serializable;

public class WalletInfo implements Serializable {
    private String rankPoints;
    private String userMoney;

    public String getRankPoints() {
        return rankPoints;
    }

    public void setRankPoints(String rankPoints) {
        this.rankPoints = rankPoints;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }
}
