package com.torsano.oeshop.reactnative.model;

import h.a_2;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.QueryMap;

/**
 * Same GET and POST pair as NativeService, without the car request variant.
 */
public interface NativeAoitService {

    @GET("{Url}")
    a_2<String> getNativeGetRequest(@Path("Url") String url, @QueryMap Map requestMap);

    @POST("{Url}")
    a_2<String> getNativePostRequest(@Path("Url") String url, @Body NativeCommonRequest request);
}
