/*
 * Retrofit interface with one coupon-list GET keyed by xid and paged by pageNo and pageSize; its
 * path carries no module prefix.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.CouponInfoReponse;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface CouponService {

    /**
     * 我的优惠券, type 1 为商城券, 2 为周边券
     */
    @GET("getMyCouponsList")
    Observable<BaseResponse<List<CouponInfoReponse>>> getMyCoupons(@Query("xid") String xid, @Query("type") int type,
                                                                   @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
