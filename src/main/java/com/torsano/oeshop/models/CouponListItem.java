/*
 * Serializable merchant record with its coupons: name, picture, address, telephone, business hours
 * text, position, distance, a total count and a list of AroundCoupon entries. All fields are
 * public with no accessors, so callers read and write them directly.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

/**
 * 周边商户和它在售的优惠 (分页).
 */
public class CouponListItem implements Serializable {
    public String merchantName;
    public String merchantPic;
    public String merchantAddress;
    public String merchantTel;
    public String businessTimeDes;
    public double lat;
    public double lng;
    public String distance;
    /**
     * Nothing here ties total to the size of list.
     */
    public int total;
    public List<AroundCoupon> list;

    public static class AroundCoupon implements Serializable {
        public int aroundCouponId;
        public String aroundCouponName;
        public String aroundCouponIntro;
        /** 1 为团购价, 其他为折扣/满减, 见 aroundCouponPowerDesc */
        public int aroundCouponType;
        public String aroundCouponPowerDesc;
        public double couponPrice;
        public double marketPrice;
        public long couponStartTime;
        public long couponEndTime;
        public String image;
    }
}
