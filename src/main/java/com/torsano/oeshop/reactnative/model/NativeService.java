/*
 * Retrofit interface with the same GET and POST calls as NativeAoitService, plus a POST that sends
 * a CarNativeCommonRequest body. The path placeholder takes the full relative URL, and each call
 * emits the raw response string.
 */
package com.torsano.oeshop.reactnative.model;

import rx.Observable;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.QueryMap;

public interface NativeService {

    @GET("{Url}")
    Observable<String> getNativeGetRequest(@Path("Url") String url, @QueryMap Map requestMap);

    @POST("{Url}")
    Observable<String> getNativePostRequest(@Path("Url") String url, @Body NativeCommonRequest request);

    @POST("{Url}")
    Observable<String> getNativePostRequestByCar(@Path("Url") String url, @Body CarNativeCommonRequest request);
}
