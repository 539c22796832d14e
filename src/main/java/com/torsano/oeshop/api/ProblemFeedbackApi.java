/*
 * Declares the help and feedback calls: feedback types, problem categories and their items,
 * submitting feedback and satisfaction ratings, paging feedback, praise, one suggestion's detail
 * and tracking points. Every method is a GET. All but getFeedbackTypes and getRequestTypes take a
 * @QueryMap, so the caller sets the parameter names and values and they travel in the URL.
 * getFeedbackPage and getSuggestionDetail both return MyFeedbackModel, the first as a list and the
 * second as a single item.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.CommonProblemChildrenModel;
import com.torsano.oeshop.models.CommonProblemModel;
import com.torsano.oeshop.models.FeedBackType;
import com.torsano.oeshop.models.MyFeedbackModel;

import java.util.List;
import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * 常见问题接口
 */
public interface ProblemFeedbackApi {

    /**
     * Takes no parameters at all, not even an xid.
     */
    @GET("getOptionType")
    Observable<BaseResponse<List<FeedBackType>>> getFeedbackTypes();

    /**
     * 获取常见问题列表
     */
    @GET("getRequestTypeList")
    Observable<BaseResponse<List<CommonProblemModel>>> getRequestTypes(@Query("xid") String xid);

    /**
     * 获取常见问题子项列表
     */
    @GET("getRequestList")
    Observable<BaseResponse<List<CommonProblemChildrenModel>>> getRequests(@QueryMap Map<String, Object> params);

    /**
     * 提交反馈
     */
    @GET("submitFeedback")
    Observable<BaseResponse> submitFeedback(@QueryMap Map<String, Object> params);
    /**
     * 问题列表
     */
    @GET("suggestionFeedbackPageList")
    Observable<BaseResponse<List<MyFeedbackModel>>> getFeedbackPage
            (
                    @QueryMap Map<String, Object> params
            );

    /**
     * 点赞
     */
    @GET("addCancelPraise")
    Observable<BaseResponse> togglepraise(@QueryMap Map<String, Object> params);

    /**
     * 提交评价
     */
    @GET("submitSatisfied")
    Observable<BaseResponse> submitSatisfaction(@QueryMap Map<String, Object> params);

    /**
     * 埋点
     */
    @GET("buriedPoint")
    Observable<BaseResponse> reportBuriedPoint(@QueryMap Map<String, Object> params);
    /**
     * 问题详情
     */
    @GET("getSuggestionDetail")
    Observable<BaseResponse<MyFeedbackModel>> getSuggestionDetail(@QueryMap Map<String, Object> params);
}
