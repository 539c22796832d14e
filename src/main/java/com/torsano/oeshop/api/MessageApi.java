/*
 * Retrofit service for push messages. It lists messages and updates their state through
 * caller-built parameter maps. It uploads locally stored push records as one POST body. It updates
 * the state of replied messages by xid.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.greendao.PushRecord;
import com.torsano.oeshop.models.MessageListBean;
import com.torsano.oeshop.models.ReplayMsgState;

import java.util.List;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * 消息相关API
 */

public interface MessageApi {
    /**
     * Both map-based calls send every entry as a query parameter, so key names must match the
     * server.
     */
    @GET("queryMsgList")
    Observable<BaseResponse<MessageListBean>> queryMsgList(@QueryMap Map map);

    /**
     * The reply's data is typed only as Object.
     */
    @GET("updateMsgState")
    Observable<BaseResponse<Object>> updateMsgState(@QueryMap Map map);

    /**
     * 消息上传
     */
    @POST("uploadMsg")
    Observable<BaseResponse<Object>> uploadMsg(@Body List<PushRecord> recordList);

    /**
     * 有回复的历史记录
     */
    @GET("updateReplayMsgState")
    Observable<BaseResponse<ReplayMsgState>> updateReplayMsgState(@Query("xid") String xid,
                                                                  @Query("isDelete") int isDelete,
                                                                  @Query("isView") int isView);
}
