/*
 * Carries the id, type and message of a video call being ended; it calls the base constructor
 * without a user id.
 */
package com.torsano.commerce.models.request;

import com.torsano.cbase.http.BaseRequest;

public class HangUpVideoRequest extends BaseRequest {
    /**
     *      -callId 视频聊天业务id
     *      -callType 业务类型
     *      -msg 消息
     */
    private String callId;
    private int callType;
    private String msg;

    public HangUpVideoRequest(String callId, int callType, String msg) {
        this.callId = callId;
        this.callType = callType;
        this.msg = msg;
    }
}
