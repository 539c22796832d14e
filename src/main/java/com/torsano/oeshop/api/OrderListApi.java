/*
 * Retrofit service with two map-driven queries, one returning a list of Order items and one a
 * UserStatisticsInfo summary; every map entry is sent as a query parameter.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.Order;
import com.torsano.oeshop.models.UserStatisticsInfo;

import java.util.List;
import java.util.Map;

import retrofit.http.GET;
import retrofit.http.QueryMap;
import rx.Observable;

public interface OrderListApi {

    @GET("getOrderList")
    Observable<BaseResponse<List<Order>>> getOrderList(@QueryMap() Map<String, Object> map);

    /**
     * 统计用户，已缴费，未缴费，历史费用
     */
    @GET("getOrderStatisticsInfo")
    Observable<BaseResponse<UserStatisticsInfo>> getOrderStatisticsInfo(@QueryMap() Map<String, Object> map);
}
