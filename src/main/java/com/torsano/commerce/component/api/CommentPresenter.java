/*
 * Retrofit interface for three evaluation lists, each a GET driven by a map of query parameters
 * and returning EvaluateResponse rows.
 */
package com.torsano.commerce.component.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.EvaluateResponse;

import java.util.List;
import java.util.Map;

import retrofit.http.GET;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * 评论接口
 */
public interface CommentPresenter {

    /**
     * Accepts a map with any value type, unlike the two calls below, which take Object values.
     */
    @GET("getEvaluateList")
    Observable<BaseResponse<List<EvaluateResponse>>> getEvaluateList(@QueryMap Map<String, ?> params);

    @GET("getProductEvaluateList")
    Observable<BaseResponse<List<EvaluateResponse>>> getProductEvaluateList(@QueryMap Map<String, Object> params);

    @GET("getShopEvaluateList")
    Observable<BaseResponse<List<EvaluateResponse>>> getShopEvaluateList(@QueryMap Map<String, Object> params);
}
