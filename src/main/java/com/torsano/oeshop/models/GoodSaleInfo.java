/*
 * Holds public fields describing a coupon offer and its merchant, and has no methods. Coordinates
 * and distance are strings, times are longs, and couponPrice and marketPrice are doubles.
 */
package com.torsano.oeshop.models;

public class GoodSaleInfo {
    public  double  couponPrice;
    public  String aroundCouponName;
    public  String  aroundCouponIntro;
    public  String   couponImage;
    public  int  aroundCouponType;
    public  String  aroundCouponPowerDesc;

    public  double marketPrice;
    public  String  lng;
    public  long couponEndTime;
    public  String geoHash;

    public  long  timeNow;
    public  String   merchantName;

    public  String  lat;
    public  long  couponStartTime;

    public  int  merchantId;
    public  String   merchantAddress;
    public String merchantTel;
    public  String  distance;
    public  int  status;


    public String aroundCouponCategory;
    public int aroundCouponId;
}
