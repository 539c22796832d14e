/*
 * Declares the Retrofit calls for coupons around a merchant: a paged list and the detail of one
 * coupon, each returning an RxJava Observable of the shared BaseResponse wrapper.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.CouponDetailItem;
import com.torsano.oeshop.models.CouponListItem;

import rx.Observable;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Both calls send the position as lng and lat strings; the list pages with pageNumber and
 * pageSize, and the detail looks up one coupon by its integer id.
 */
public interface AroundCouponApi {

    /**
     * 周边优惠券查询
     */
    @GET("getMerchantAroundCouponList")
    Observable<BaseResponse<CouponListItem>> listAroundCoupons(@Query("pageNumber") int pageNo, @Query("pageSize") int pageSize,
                                                               @Query("merchantId") String merchantId, @Query("lng") String lng,
                                                               @Query("lat") String lat);
    /**
     * 周边优惠券详情
     */
    @GET("getAroundCouponDetail")
    Observable<BaseResponse<CouponDetailItem>> getAroundCouponDetail(@Query("aroundCouponId") int aroundCouponId,
                                                                     @Query("lng") String lng, @Query("lat") String lat);
}
