/*
 * Retrofit interface for fetching evaluations, either through a query map or through one form
 * field.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.EvaluateResponse;
import java.util.HashMap;
import java.util.List;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;
import rx.Observable;

public interface CommentApi {

    /**
     * Each map entry becomes a query parameter.
     */
    @GET("comment/get-evaluate-list")
    Observable<BaseResponse<List<EvaluateResponse>>> getEvaluateList(@QueryMap HashMap<String,Object> params);

    /**
     * Product and shop comments use the same field name, evaluateListRequest, and the same result
     * type; only the path differs.
     */
    @FormUrlEncoded
    @POST("comment/get-product-comments")
    Observable<BaseResponse<List<EvaluateResponse>>> getProductComments(@Field("evaluateListRequest") String evaluateListRequest);

    @FormUrlEncoded
    @POST("comment/get-shop-comments")
    Observable<BaseResponse<List<EvaluateResponse>>> getShopComments(@Field("evaluateListRequest") String evaluateListRequest);
}
