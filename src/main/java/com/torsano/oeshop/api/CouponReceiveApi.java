/*
 * Declares one POST call that sends a GetCouponRequest body to claim a coupon and returns an
 * Integer inside the base response.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.request.GetCouponRequest;

import rx.Observable;
import retrofit.http.Body;
import retrofit.http.POST;

public interface CouponReceiveApi {
    @POST ("receive")
    Observable<BaseResponse<Integer>> receiveCoupon(@Body GetCouponRequest request);
}
