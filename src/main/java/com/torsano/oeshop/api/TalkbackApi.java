/*
 * Declares the talkback calls: listing and setting a room's call configuration, answering, hanging
 * up or opening the door during a call, and setting or reading talkback configs. The three in-call
 * actions share the same callId, callAccount and integer type parameters.
 */
package com.torsano.oeshop.api;

import retrofit.http.POST;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.TalkbackConfig;

import java.util.List;
import java.util.Map;

import rx.Observable;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface TalkbackApi {

    @GET ("room/call/list")
    Observable<BaseResponse<List<TalkbackConfig>>> listRoomCallConfigs(@Query ("xid") String xid, @Query ("unitId") String unitId, @Query ("roomCode") String roomCode);

    @GET ("room/call/set")
    Observable<BaseResponse> setRoomCall(@QueryMap Map map);


    //呼叫应答
    @GET ("call/app/receive")
    Observable<BaseResponse> receiveCall(@Query ("callId") String callId, @Query ("callAccount") String callAccount, @Query ("type") int type);

    //挂断呼叫
    @GET ("call/app/shutdown")
    Observable<BaseResponse> shutdownCall(@Query ("callId") String callId, @Query ("callAccount") String callAccount, @Query ("type") int type);

    //呼叫开门
    @GET ("call/app/opendoor")
    Observable<BaseResponse> openDoorByCall(@Query ("callId") String callId, @Query ("callAccount") String callAccount, @Query ("type") int type);

    /**
     * Sends the whole config as one string in the talkbackSetRequest query parameter rather than
     * as a body.
     */
    @POST("talkback/set-talkback-config")
    Observable<BaseResponse> setTalkbackConfig(@Query("talkbackSetRequest") String talkbackSetRequest);

    /**
     * Returns TalkbackConfig items like listRoomCallConfigs, but addressed by icode, communityCode
     * and houseCode instead of xid, unitId and roomCode.
     */
    @GET("talkback/get-talkback-configs")
    Observable<BaseResponse<List<TalkbackConfig>>> getTalkbackConfigs(@Query("icode") String icode, @Query("communityCode") String communityCode, @Query("houseCode") String houseCode);
}
