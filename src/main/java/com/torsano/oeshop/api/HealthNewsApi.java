/*
 * Retrofit interface with one GET for a news detail by boxed Integer id, returning an untyped
 * BaseResponse.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface HealthNewsApi {

    @GET("health-news/get-health-news-detail")
    Observable<BaseResponse> getHealthNewsDetail(@Query("newsId") Integer newsId);
}
