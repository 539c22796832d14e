/*
 * Retrofit interface for merchant calls. It holds a GET for the shop service list and two POSTs
 * that send their request object as the body, each returning an rx Observable of BaseResponse.
 */
package com.torsano.commerce.component.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.MerchantResponse;
import com.torsano.commerce.models.ShopModel;
import com.torsano.commerce.models.request.HangUpVideoRequest;
import com.torsano.commerce.models.request.MerchantVideoUserIdRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import rx.Observable;

/**
 * 商户接口: 商户服务列表, 商户视频通话
 */
public interface AccountService {

    @GET("getShopServices")
    Observable<BaseResponse<List<ShopModel.ShopService>>> getShopServices();

    @POST("getMerchantVideoUserId")
    Observable<BaseResponse<MerchantResponse>> getMerchantVideoUserId(@Body MerchantVideoUserIdRequest request);

    /**
     * Returns a raw BaseResponse, so no typed data is read from the hang-up result.
     */
    @POST("hangUpVideo")
    Observable<BaseResponse> hangUpVideo(@Body HangUpVideoRequest request);
}
