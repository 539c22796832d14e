/*
 * Retrofit interface for collection types and lists and for cancelling collections. Every call
 * takes its arguments only from a caller-filled map sent as query parameters.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import java.util.List;
import com.torsano.oeshop.models.CollectionTypeBean;
import com.torsano.oeshop.models.CollectionBean;
import java.util.HashMap;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;
import rx.Observable;

public interface ClientCacheUser {

    @GET("client-cache-user/get-collect-types")
    Observable<BaseResponse<List<CollectionTypeBean>>> getCollectTypes(@QueryMap HashMap<String,Object> arg0);

    @GET("client-cache-user/get-collect-list")
    Observable<BaseResponse<List<CollectionBean>>> getCollectList(@QueryMap HashMap<String,Object> arg0);

    /**
     * Batch cancel is a GET, while the single cancel below is a POST carrying the same kind of
     * map.
     */
    @GET("client-cache-user/batch-cancel-collect")
    Observable<BaseResponse> batchCancelCollect(@QueryMap HashMap<String,Object> arg0);

    @POST("client-cache-user/cancel-collect")
    Observable<BaseResponse> cancelCollect(@QueryMap HashMap<String,Object> arg0);
}
