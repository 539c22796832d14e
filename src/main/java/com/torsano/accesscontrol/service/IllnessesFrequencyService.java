/*
 * Declares Retrofit GET calls that query open-door frequency for a unit and user, each signed by a
 * sign parameter, returning the raw response body.
 */
package com.torsano.accesscontrol.service;

import com.squareup.okhttp.ResponseBody;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface IllnessesFrequencyService {
    @GET("ncov/open-door/frequency")
    Call<ResponseBody> queryFrequency(@Query("unitId") String unitId,
                                      @Query("userId") String oeCode,
                                      @Query("sign") String sign);
    /**
     * Same query, sent to the return-to-work frequency endpoint.
     */
    @GET("ncov/open-door/returnwork-frequency")
    Call<ResponseBody> queryReturnWorkFrequency(@Query("unitId") String unitId,
                                                @Query("userId") String oeCode,
                                                @Query("sign") String sign);
}
