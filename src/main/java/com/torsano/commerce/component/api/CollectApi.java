/*
 * Retrofit interface for three collection calls. Each is a GET that sends the caller's map as
 * query parameters and returns an untyped BaseResponse of Object.
 */
package com.torsano.commerce.component.api;

import com.torsano.cbase.http.BaseResponse;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * 收藏接口
 */
public interface CollectApi {

    @GET("addCollect")
    Observable<BaseResponse<Object>> addCollect(@QueryMap Map<String, Object> params);

    @GET("collect")
    Observable<BaseResponse<Object>> collect(@QueryMap Map<String, Object> params);

    @GET("cancelCollect")
    Observable<BaseResponse<Object>> cancelCollect(@QueryMap Map<String, Object> params);
}
