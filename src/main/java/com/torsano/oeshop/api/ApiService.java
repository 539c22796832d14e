/*
 * Retrofit interface for red-envelope payment and income listing, both driven by caller-filled
 * maps.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import java.util.List;
import com.torsano.oeshop.models.Income;
import java.util.HashMap;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;
import rx.Observable;

public interface ApiService {

    /**
     * Though this is a POST, every map entry is sent in the URL query.
     */
    @POST("api/pay-red-envelope")
    Observable<BaseResponse<Object>> payRedEnvelope(@QueryMap HashMap<String,Object> map);

    @GET("api/get-incomes")
    Observable<BaseResponse<List<Income>>> getIncomes(@QueryMap HashMap<String,Object> arg0);
}
