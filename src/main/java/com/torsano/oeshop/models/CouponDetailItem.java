package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class CouponDetailItem implements Serializable {
    public List<String> images;
    public String merchantId;
    public String lng;
    public String lat;
    public String merchantAddress;
    public double distance;
    public String merchantName;
    public String aroundCouponName;
    public String aroundCouponIntro;
    public String readCount;
    public int aroundCouponType;
    public String aroundCouponPowerDesc;
    public String couponPrice;
    public String marketPrice;
    public int couponStartTime;
    public int timeNow;
    public int couponEndTime;
    public String aroundCouponContent;
    public String merchantTel;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getAroundCouponName() {
        return aroundCouponName;
    }

    public void setAroundCouponName(String aroundCouponName) {
        this.aroundCouponName = aroundCouponName;
    }

    public String getAroundCouponIntro() {
        return aroundCouponIntro;
    }

    public void setAroundCouponIntro(String aroundCouponIntro) {
        this.aroundCouponIntro = aroundCouponIntro;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public int getAroundCouponType() {
        return aroundCouponType;
    }

    public void setAroundCouponType(int aroundCouponType) {
        this.aroundCouponType = aroundCouponType;
    }

    public String getAroundCouponPowerDesc() {
        return aroundCouponPowerDesc;
    }

    public void setAroundCouponPowerDesc(String aroundCouponPowerDesc) {
        this.aroundCouponPowerDesc = aroundCouponPowerDesc;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(int couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public int getTimeNow() {
        return timeNow;
    }

    public void setTimeNow(int timeNow) {
        this.timeNow = timeNow;
    }

    public int getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(int couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getAroundCouponContent() {
        return aroundCouponContent;
    }

    public void setAroundCouponContent(String aroundCouponContent) {
        this.aroundCouponContent = aroundCouponContent;
    }

    public String getMerchantTel() {
        return merchantTel;
    }

    public void setMerchantTel(String merchantTel) {
        this.merchantTel = merchantTel;
    }
}
