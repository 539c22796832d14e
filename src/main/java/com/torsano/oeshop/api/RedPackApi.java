/*
 * Retrofit service for red packets and coupons. It claims a media red packet from a scan, counts
 * unclaimed packets, checks a coupon code and fetches packet statistics for the user.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.CountInfo;
import com.torsano.oeshop.models.MediaRedPack;
import com.torsano.oeshop.models.RedCashItem;
import com.torsano.oeshop.models.request.MerchantRequest;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface RedPackApi {
    /**
     * The scan details are posted as a MerchantRequest body.
     */
    @POST("scanReceiveMediaRedEnv")
    Observable<BaseResponse<MediaRedPack>> scanReceiveMediaRedEnv(@Body MerchantRequest request);

    @GET("getNotReceiveRedCount")
    // 获取未读红包数量
    Observable<BaseResponse<CountInfo>> getNotReceiveRedCount(@Query("xid") String xid);

    /**
     * The coupon number is sent under the coupon key, and operateType under operate_type as a
     * primitive int that is always sent.
     */
    @GET("validateCoupon")
    // 根据优惠券条形码，验证优惠券是否使用
    Observable<BaseResponse<String>> validateCoupon(@Query("xid") String xid, @Query("coupon") String couponNo,
                                                    @Query("operate_type") int operateType);

    @GET("getRedDetailStatistics")
    Observable<BaseResponse<RedCashItem>> getRedDetailStatistics(@Query("xid") String xid);
}
