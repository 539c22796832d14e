package com.torsano.oeshop.api;

import com.squareup.okhttp.RequestBody;
import com.torsano.cbase.http.BaseResponse;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface CollectApi {

    @POST("collect/remove-collect")
    Observable<BaseResponse<Object>> removeCollect(@Query("arg0") String arg0);

    @POST("collect/add-collect")
    Observable<BaseResponse<Object>> addCollect(@Query("arg0") String arg0);

    @POST("collect/cancel-collect")
    Observable<BaseResponse<Object>> cancelCollect(@Body RequestBody arg0);

    @POST("collect/add-collect")
    Observable<BaseResponse<Object>> addCollect(@Body RequestBody arg0);

    @POST("collect/cancel-collect")
    Observable<BaseResponse<Object>> cancelCollect(@Query("arg0") String arg0);

    @GET("collect/collect")
    Observable<BaseResponse<Object>> collect(@Query("arg0") String arg0);
}
