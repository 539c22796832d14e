/*
 * Declares two feedback calls: a paged list of replies for an xid, and posting new feedback.
 * addFeedback is a GET built from a caller-supplied map, so every feedback field travels in the
 * URL query rather than in a body.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.FeedBackItem;

import java.util.List;
import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * 反馈扩展api
 */
public interface FeedbackApi {

    @GET("getFeedbackReplyList")
    Observable<BaseResponse<List<FeedBackItem>>> getFeedbackReplies
            (@Query("xid") String xid,
             @Query("pageNo") int pageNo,
             @Query("pageSize") int pageSize
            );

    /**
     * 发表反馈
     */
    @GET("addFeedback")
    Observable<BaseResponse> addFeedback(@QueryMap Map<String, Object> params);

}
