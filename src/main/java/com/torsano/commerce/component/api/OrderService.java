/*
 * Retrofit GET for a shop's products, sending the caller's map as query parameters.
 */
package com.torsano.commerce.component.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.ProductResponse;

import java.util.List;
import java.util.Map;

import retrofit.http.GET;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * 商铺商品接口
 */
public interface OrderService {

    @GET("getShopProducts")
    Observable<BaseResponse<List<ProductResponse>>> getShopProducts(@QueryMap Map<String, Object> params);
}
