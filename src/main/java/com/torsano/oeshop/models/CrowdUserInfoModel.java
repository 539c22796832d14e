/*
 * Holds one participant entry as a mutable bean of private fields, each with a plain getter and
 * setter and no checks. Only buyCount, a double, and hasSucc, a boolean, are non-String; every
 * other value, including times and status, is kept as text exactly as set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any field change alters the computed one and breaks reading
 * instances serialized before that change.
 */
public class CrowdUserInfoModel implements Serializable {
    private String activityId;
    private String status;
    /**
     * lotterys and lottery are separate Strings; setting one never touches the other.
     */
    private String lotterys;
    private String mobilePhone;
    private String cityName;
    private String unitName;
    /**
     * A double, unlike the String buyCount in CrowdOrderModel, so moving values between the two
     * needs explicit conversion; whole counts up to 2^53 stay exact.
     */
    private double buyCount;
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String orderTime;
    private String userImage;
    /**
     * Defaults to false when never set; its bean accessor is isHasSucc.
     */
    private boolean hasSucc;
    private String number;
    private String drawTime;
    private String lottery;
    private String nickName;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLotterys() {
        return lotterys;
    }

    public void setLotterys(String lotterys) {
        this.lotterys = lotterys;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public double getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(double buyCount) {
        this.buyCount = buyCount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public boolean isHasSucc() {
        return hasSucc;
    }

    public void setHasSucc(boolean hasSucc) {
        this.hasSucc = hasSucc;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDrawTime() {
        return drawTime;
    }

    public void setDrawTime(String drawTime) {
        this.drawTime = drawTime;
    }

    public String getLottery() {
        return lottery;
    }

    public void setLottery(String lottery) {
        this.lottery = lottery;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
