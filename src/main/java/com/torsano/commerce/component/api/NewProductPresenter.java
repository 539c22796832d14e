/*
 * Retrofit interface for activity calls: a list query driven by a parameter map, and an attention
 * toggle.
 */
package com.torsano.commerce.component.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.ActivityListModel;
import com.torsano.commerce.models.GetActivityViewResult;

import java.util.List;
import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * 嗨玩活动接口
 */
public interface NewProductPresenter {

    @GET("getActivityList")
    Observable<BaseResponse<List<ActivityListModel>>> getActivityList(@QueryMap Map<String, Object> search);

    /**
     * Although it is a GET, it carries all four values, including the attention flag, as query
     * parameters and returns a GetActivityViewResult.
     */
    @GET("setAttention")
    Observable<BaseResponse<GetActivityViewResult>> setAttention(@Query("activityId") int activityId, @Query("attention") int attention,
                                                                 @Query("unitId") int unitId, @Query("xid") String xid);
}
