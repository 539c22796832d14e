/*
 * Serializable envelope whose data field holds a LotteryNotify. Two nested static classes sit
 * beside it: Data, with a single lotteryId string, and DataBean, with no members.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class LotteryDetailInfo implements Serializable {
    private LotteryNotify data;

    public LotteryNotify getData() {
        return data;
    }

    public void setData(LotteryNotify data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String lotteryId;

        public String getLotteryId() {
            return lotteryId;
        }

        public void setLotteryId(String lotteryId) {
            this.lotteryId = lotteryId;
        }
    }

    public static class DataBean implements Serializable {
    }
}
