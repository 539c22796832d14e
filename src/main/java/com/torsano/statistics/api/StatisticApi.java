package com.torsano.statistics.api;

import java.util.Map;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.QueryMap;

/**
 * 用户统计&行为track分析；
 */

public interface StatisticApi {

    /**
     * 注册一个用户；
     */
    @GET("register")
    Call<Object> registerUser(@QueryMap Map param);

    /**
     * 搜索查看数据；
     */
    @GET("search")
    Call<Object> searchEvents(@QueryMap Map param);

    /**
     * 上报事件数据；
     */
    @GET("put")
    Call<Object> putEvent(@QueryMap Map param);
}
