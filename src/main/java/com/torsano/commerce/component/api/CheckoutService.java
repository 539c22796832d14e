/*
 * Retrofit GET that fetches the districts of one city, keyed by the cityCode query parameter.
 */
package com.torsano.commerce.component.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.DistrictBean;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

/**
 * 基础数据接口: 城市下的区县
 */
public interface CheckoutService {

    @GET("getDistricts")
    Observable<BaseResponse<List<DistrictBean>>> getDistricts(@Query("cityCode") String cityCode);
}
