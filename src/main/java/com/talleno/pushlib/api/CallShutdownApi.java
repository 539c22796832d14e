/*
 * Retrofit endpoint asking the server to shut down a call, given its callId, callAccount and an
 * int type, returned as an Observable.
 */
package com.talleno.pushlib.api;

import com.torsano.cbase.http.BaseResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface CallShutdownApi {
    @GET("call/app/shutdown")
    Observable<BaseResponse> shutdownCall(@Query("callId") String callId, @Query("callAccount") String callAccount, @Query("type") int type);
}
