package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import java.util.HashMap;
import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface ClientCacheUser {

    @POST("client-cache-user/get-collect-types")
    Observable<BaseResponse> getCollectTypes(@Body HashMap<String,Object> arg0);

    @POST("client-cache-user/get-collect-list")
    Observable<BaseResponse> getCollectList(@Body HashMap<String,Object> arg0);

    @POST("client-cache-user/batch-cancel-collect")
    Observable<BaseResponse> batchCancelCollect(@Body HashMap<String,Object> arg0);

    @POST("client-cache-user/cancel-collect")
    Observable<BaseResponse> cancelCollect(@Body HashMap<String,Object> arg0);
}
