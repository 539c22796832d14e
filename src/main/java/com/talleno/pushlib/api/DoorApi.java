package com.talleno.pushlib.api;

import com.talleno.pushlib.model.OperateDoor;
import com.talleno.pushlib.model.RegisterInfo;
import com.torsano.cbase.http.BaseResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import h.a_2;

public interface DoorApi {
    @POST("netdoor/open")
    a_2<BaseResponse> openDoor(@Body OperateDoor operateDoor);

    @POST("doorbell/oeasyapp/operator")
    a_2<BaseResponse> operateDoor(@Body OperateDoor operateDoor);

    @GET("push/account/get")
    a_2<BaseResponse<RegisterInfo>> getRegisterInfo(@Query("xid") String xid);
}
