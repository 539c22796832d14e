/*
 * Serializable holder for one former winner row. Every field is a String, including the ones named
 * for counts and a date, so any arithmetic, comparison or date formatting has to parse the value
 * first and handle null or non-numeric text.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class FormerWinnerBean implements Serializable {
    private String userImage;
    private String lotteryNo;
    /**
     * The name tatolNumber is also used by its getter and setter. Renaming any one of them alone
     * breaks the match with the other two.
     */
    private String tatolNumber;
    private String number;
    private String endDate;
    private String buyCount;
    private String name;

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getLotteryNo() {
        return lotteryNo;
    }

    public void setLotteryNo(String lotteryNo) {
        this.lotteryNo = lotteryNo;
    }

    public String getTatolNumber() {
        return tatolNumber;
    }

    public void setTatolNumber(String tatolNumber) {
        this.tatolNumber = tatolNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
