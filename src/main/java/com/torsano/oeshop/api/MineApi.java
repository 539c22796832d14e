/*
 * Retrofit interface with one GET that checks seller status for a userId.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.CheckItem;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface MineApi {

    @GET("mine/check-seller")
    Observable<BaseResponse<CheckItem>> checkSeller(@Query("userId") String userId);
}
