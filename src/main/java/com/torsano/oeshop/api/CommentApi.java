package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import java.util.HashMap;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

public interface CommentApi {

    @GET("comment/get-evaluate-list")
    Observable<BaseResponse> getEvaluateList(@QueryMap HashMap<String,Object> params);

    @GET("comment/get-product-comments")
    Observable<BaseResponse> getProductComments(@Query("arg0") String arg0);

    @GET("comment/get-shop-comments")
    Observable<BaseResponse> getShopComments(@Query("arg0") String arg0);
}
