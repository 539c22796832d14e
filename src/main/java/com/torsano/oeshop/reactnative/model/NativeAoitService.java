/*
 * Retrofit interface whose path placeholder takes the whole relative URL. GET appends a query map
 * and POST sends a NativeCommonRequest body; both emit the response as an Observable string.
 */
package com.torsano.oeshop.reactnative.model;

import rx.Observable;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.QueryMap;

public interface NativeAoitService {

    @GET("{Url}")
    Observable<String> getNativeGetRequest(@Path("Url") String url, @QueryMap Map requestMap);

    @POST("{Url}")
    Observable<String> getNativePostRequest(@Path("Url") String url, @Body NativeCommonRequest request);
}
