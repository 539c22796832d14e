/*
 * Retrofit interface for collecting and removing collections. The form variants send one field
 * named collectRequest, and the same-named overloads send an OkHttp RequestBody as is.
 */
package com.torsano.oeshop.api;

import com.squareup.okhttp.RequestBody;
import com.torsano.cbase.http.BaseResponse;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;

public interface CollectApi {

    @FormUrlEncoded
    @POST("collect/remove-collect")
    Observable<BaseResponse<Object>> removeCollect(@Field("collectRequest") String collectRequest);

    @FormUrlEncoded
    @POST("collect/add-collect")
    Observable<BaseResponse<Object>> addCollect(@Field("collectRequest") String collectRequest);

    /**
     * Retrofit tells the overloads apart by argument type; this body goes out with the media type
     * it was built with and shares its path with the form-field variant.
     */
    @POST("collect/cancel-collect")
    Observable<BaseResponse<Object>> cancelCollect(@Body RequestBody arg0);

    @POST("collect/add-collect")
    Observable<BaseResponse<Object>> addCollect(@Body RequestBody arg0);

    @FormUrlEncoded
    @POST("collect/cancel-collect")
    Observable<BaseResponse<Object>> cancelCollect(@Field("collectRequest") String collectRequest);

    @FormUrlEncoded
    @POST("collect/collect")
    Observable<BaseResponse<Object>> collect(@Field("collectRequest") String collectRequest);
}
