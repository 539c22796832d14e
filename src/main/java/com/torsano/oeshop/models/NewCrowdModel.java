/*
 * Serializable record of one crowd activity. activityId, title, number, image, the join flag and
 * the standard amount are strings, and the remain, buy and max counts are ints.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class NewCrowdModel implements Serializable {
    private String activityId;
    private String title;
    private String number;
    private String image;
    /**
     * The three counts are stored independently. Nothing here keeps remainCount equal to maxCount
     * minus buyCount or checks any of them for range.
     */
    private int remainCount;
    private int buyCount;
    private int maxCount;
    /**
     * isJoin is a String, not a boolean, so callers compare its text.
     */
    private String isJoin;
    /**
     * standardAmount is text too, so any arithmetic on it needs parsing first.
     */
    private String standardAmount;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(String isJoin) {
        this.isJoin = isJoin;
    }

    public String getStandardAmount() {
        return standardAmount;
    }

    public void setStandardAmount(String standardAmount) {
        this.standardAmount = standardAmount;
    }
}
