/*
 * Declares the calls for managing what is bound to a room: listing gateways for a unit and devices
 * for a room, agreeing to or removing a user, and adding, updating and deleting devices. Every
 * identifier is sent as a String, and the update and delete calls pass a boolean gatewayFlag
 * alongside deviceNo.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.FeebiCameraDevice;
import com.torsano.oeshop.models.FeebiGateway;
import com.torsano.oeshop.models.request.BindDeviceRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface DeviceBindApi {

    @GET("gateways")
    Observable<BaseResponse<List<FeebiGateway>>> getGateways(@Query("xid") String xid, @Query("unitId") String unitId);

    @GET("devices")
    Observable<BaseResponse<List<FeebiCameraDevice>>> getDevices(@Query("xid") String xid, @Query("roomCode") String roomCode, @Query("unitId") String unitId);

    @GET("user/agree")
    Observable<BaseResponse> agreeUser(@Query("xid") String xid, @Query("applyUserId") String applyUserId, @Query("roomCode") String roomCode, @Query("unitId") String unitId);

    /**
     * Parameter order differs from deleteDevice: here roomCode, unitId and xid come first. Since
     * every parameter except gatewayFlag is a String, a swapped argument still compiles and only
     * shows up as a wrong query value.
     */
    @GET("device/update")
    Observable<BaseResponse> updateDevice(@Query("roomCode") String roomCode, @Query("unitId") String unitId, @Query("xid") String xid,
                                          @Query("deviceNo") String deviceNo, @Query("gatewayFlag") boolean gatewayFlag, @Query("deviceName") String name);

    @GET("device/del")
    Observable<BaseResponse> deleteDevice(@Query("xid") String xid, @Query("deviceNo") String deviceNo, @Query("gatewayFlag") boolean gatewayFlag
                                          , @Query("roomCode") String roomCode, @Query("unitId") String unitId);
    @GET("user/del")
    Observable<BaseResponse> deleteUser(@Query("xid") String xid, @Query("userId") String userId, @Query("roomCode") String roomCode
            , @Query("unitId") String unitId);

    /**
     * This is the only POST here, so the new binding's fields travel in the BindDeviceRequest body
     * rather than the URL.
     */
    @POST("device/add")
    Observable<BaseResponse> addDevice(@Body BindDeviceRequest bind);

}
