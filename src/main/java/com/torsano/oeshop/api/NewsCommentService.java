/*
 * Two news-comment endpoints that pass their HashMap entries through @QueryMap, so even the POST
 * carries its parameters in the query string. Both responses are untyped BaseResponse.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import java.util.HashMap;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;
import rx.Observable;

public interface NewsCommentService {

    @GET("news-comment/get-news-comment-list")
    Observable<BaseResponse> getNewsCommentList(@QueryMap HashMap<String,Object> arg0);

    @POST("news-comment/submit-news-comment")
    Observable<BaseResponse> submitNewsComment(@QueryMap HashMap<String,Object> arg0);
}
