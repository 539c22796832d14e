/*
 * Holds coupon filter criteria built by chaining. The constructor takes the user id for
 * BaseRequest, and each setter stores one value and returns this, so calls can be strung together
 * in any order.
 */
package com.torsano.commerce.models.request;

import com.torsano.cbase.http.BaseRequest;

public class CouponFilterRequest extends BaseRequest {

    /**
     * Protected rather than private so subclasses such as GetCouponRequest can assign coordinates
     * directly in their constructors.
     */
    protected String lat;
    protected String lng;

    private String townCode;
    private String cityCode;
    private String orderByOffValue;
    private String shopService;
    private String categoryId;
    /**
     * Boxed, so a range that was never set stays null and differs from an explicit zero.
     */
    private Integer range;

    public CouponFilterRequest setOrderByOffValue(String orderByOffValue) {
        this.orderByOffValue = orderByOffValue;
        return this;
    }

    public CouponFilterRequest(String xid) {
        super(xid);
    }

    public CouponFilterRequest setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public CouponFilterRequest setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public CouponFilterRequest setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public CouponFilterRequest setTownCode(String townCode) {
        this.townCode = townCode;
        return this;
    }

    public CouponFilterRequest setShopService(String shopService) {
        this.shopService = shopService;
        return this;
    }

    public CouponFilterRequest setRange(Integer range) {
        this.range = range;
        return this;
    }

    public CouponFilterRequest setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }
}
