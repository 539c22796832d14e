/*
 * Retrofit service that asks the server for the caller's IP as a string.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;

import retrofit.http.GET;
import rx.Observable;

public interface IpApi {
    @GET("myip")
    Observable<BaseResponse<String>> getMyIp();
}
