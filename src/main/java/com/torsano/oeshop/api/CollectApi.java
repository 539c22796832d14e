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
    Observable<BaseResponse<Object>> removeCollect(@Field("arg0") String arg0);

    @FormUrlEncoded
    @POST("collect/add-collect")
    Observable<BaseResponse<Object>> addCollect(@Field("arg0") String arg0);

    @POST("collect/cancel-collect")
    Observable<BaseResponse<Object>> cancelCollect(@Body RequestBody arg0);

    @POST("collect/add-collect")
    Observable<BaseResponse<Object>> addCollect(@Body RequestBody arg0);

    @FormUrlEncoded
    @POST("collect/cancel-collect")
    Observable<BaseResponse<Object>> cancelCollect(@Field("arg0") String arg0);

    @FormUrlEncoded
    @POST("collect/collect")
    Observable<BaseResponse<Object>> collect(@Field("arg0") String arg0);
}
