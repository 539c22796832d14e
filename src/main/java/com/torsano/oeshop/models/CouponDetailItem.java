/*
 * Serializable detail of one coupon offer together with its merchant. It holds images, the
 * merchant's id, name, address, telephone and position, a distance, the coupon's name, intro,
 * content and power description, a type code, coupon and market prices, a read count and three
 * long timestamps. Fields are public and also wrapped in getters and setters, so values can be set
 * either way, with no checks.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class CouponDetailItem implements Serializable {
    public List<String> images;
    public String merchantId;
    /**
     * lng and lat are doubles and both read 0.0 when unset. That is also a valid coordinate, so an
     * unset position cannot be told apart from a real one.
     */
    public double lng;
    public double lat;
    public String merchantAddress;
    /**
     * The distance is a String and is not computed from lng and lat in this class.
     */
    public String distance;
    public String merchantName;
    public String aroundCouponName;
    public String aroundCouponIntro;
    /**
     * The read count is text, not an int, so any numeric use needs parsing.
     */
    public String readCount;
    /**
     * The type code is a bare int, and this class defines no meanings for its values.
     */
    public int aroundCouponType;
    public String aroundCouponPowerDesc;
    /**
     * Both prices are doubles. Comparing them, for example a couponPrice of 9.9 against a
     * marketPrice of 19.9, is left to callers.
     */
    public double couponPrice;
    public double marketPrice;
    /**
     * The start, current and end times are longs held side by side with timeNow. Whether a coupon
     * is active is not computed here.
     */
    public long couponStartTime;
    public long timeNow;
    public long couponEndTime;
    /**
     * Held separately from aroundCouponIntro. Neither field is derived from the other.
     */
    public String aroundCouponContent;
    public String merchantTel;

    /**
     * Returns the stored list reference itself, so any change to it shows in this object.
     */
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

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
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

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public long getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(long couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public long getTimeNow() {
        return timeNow;
    }

    public void setTimeNow(long timeNow) {
        this.timeNow = timeNow;
    }

    public long getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(long couponEndTime) {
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
