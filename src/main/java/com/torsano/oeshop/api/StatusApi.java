/*
 * Declares one GET that reads a String status for a unit and telephone number.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface StatusApi {

    @GET("status")
    Observable<BaseResponse<String>> getStatus(@Query("unitId") String unitId, @Query("telephone") String telephone);

}
