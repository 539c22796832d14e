/*
 * Retrofit interface for product search and for reading and modifying shop details. Each call is a
 * GET driven by a parameter map.
 */
package com.torsano.commerce.component.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.ProductResponse;
import com.torsano.commerce.models.ShopDetailResponse;

import java.util.List;
import java.util.Map;

import retrofit.http.GET;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * 搜索与商铺接口
 */
public interface SearchApi {

    @GET("searchProducts")
    Observable<BaseResponse<List<ProductResponse>>> searchProducts(@QueryMap Map<String, Object> params);

    @GET("getShopDetail")
    Observable<BaseResponse<ShopDetailResponse>> getShopDetail(@QueryMap Map<String, Object> params);

    /**
     * Sent as a GET, with the shop changes carried as query parameters.
     */
    @GET("modifyShop")
    Observable<BaseResponse<Object>> modifyShop(@QueryMap Map<String, Object> params);
}
