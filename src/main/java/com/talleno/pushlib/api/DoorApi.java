/*
 * Retrofit door calls: two POST the same OperateDoor body to different paths, and one GETs the
 * RegisterInfo for an xid, each wrapped in BaseResponse and returned as an Observable.
 */
package com.talleno.pushlib.api;

import com.talleno.pushlib.model.OperateDoor;
import com.talleno.pushlib.model.RegisterInfo;
import com.torsano.cbase.http.BaseResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

public interface DoorApi {
    @POST("netdoor/open")
    Observable<BaseResponse> openDoor(@Body OperateDoor operateDoor);

    @POST("doorbell/oeasyapp/operator")
    Observable<BaseResponse> operateDoor(@Body OperateDoor operateDoor);

    @GET("push/account/get")
    Observable<BaseResponse<RegisterInfo>> getRegisterInfo(@Query("xid") String xid);
}
