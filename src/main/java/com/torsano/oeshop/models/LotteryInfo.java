package com.torsano.oeshop.models;

import java.io.Serializable;

public class LotteryInfo implements Serializable {
    private int drawcashMinMoney;
    private int remainMoney;
    private int drawcashMaxMoney;

    public int getDrawcashMinMoney() {
        return drawcashMinMoney;
    }

    public void setDrawcashMinMoney(int drawcashMinMoney) {
        this.drawcashMinMoney = drawcashMinMoney;
    }

    public int getRemainMoney() {
        return remainMoney;
    }

    public void setRemainMoney(int remainMoney) {
        this.remainMoney = remainMoney;
    }

    public int getDrawcashMaxMoney() {
        return drawcashMaxMoney;
    }

    public void setDrawcashMaxMoney(int drawcashMaxMoney) {
        this.drawcashMaxMoney = drawcashMaxMoney;
    }
}
