/*
 * Adds shop, red id and paging values to the coupon filter. Every constructor passes the user id
 * to the parent. The coordinate constructors assign the parent's protected lng and lat directly,
 * and the seven-argument one also sets the shop id, the paging values and the city code.
 */
package com.torsano.commerce.models.request;

public class GetCouponRequest extends CouponFilterRequest {

    private String shopName;

    private String redId;

    private String shopId;

    /**
     * Boxed, so paging values that were never set stay null rather than zero.
     */
    private Integer pageSize;

    private Integer pageNo;

    /**
     * This field is separate from the private cityCode in CouponFilterRequest: setCityCode writes
     * that one, and the seven-argument constructor writes both.
     */
    private transient String cityCode;

    public GetCouponRequest(String userId) {
        super(userId);
    }

    public GetCouponRequest(String userId, String redId) {
        super(userId);
        this.redId = redId;
    }

    public GetCouponRequest(String userId, String redId, String lng, String lat) {
        super(userId);
        this.redId = redId;
        this.lng = lng;
        this.lat = lat;
    }

    public GetCouponRequest(String userId, String cityCode, String shopId, String lng, String lat, Integer pageSize, Integer pageNo) {
        super(userId);
        this.lng = lng;
        this.lat = lat;
        this.shopId = shopId;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
        this.cityCode = cityCode;
        setCityCode(cityCode);
    }

    /**
     * These setters return GetCouponRequest, but the inherited ones return CouponFilterRequest, so
     * a chain such as setRedId(r).setCityCode(c).setPageNo(1) does not compile; call the inherited
     * setters last.
     */
    public GetCouponRequest setRedId(String redId) {
        this.redId = redId;
        return this;
    }

    public GetCouponRequest setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GetCouponRequest setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public GetCouponRequest setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public GetCouponRequest setShopName(String shopName) {
        this.shopName = shopName;
        return this;
    }
}
