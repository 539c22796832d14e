/*
 * Declares two GET calls built from free-form query maps: one fetches share content as a
 * ShareResponse, the other records a share and returns only the base response.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.ShareResponse;

import java.util.Map;

import rx.Observable;
import retrofit.http.GET;
import retrofit.http.QueryMap;

public interface ShareApi {

    @GET ("getShareModel")
    Observable<BaseResponse<ShareResponse>> getShareContent(@QueryMap Map map);

    @GET ("recordShareBean")
    Observable<BaseResponse> recordShare(@QueryMap Map map);
}
