/*
 * Declares elevator calls: listing a unit's lifts, reading and removing a user's floor rights,
 * applying for a floor in a building, and setting a floor through a SetFloorRequest body.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.ElevatorLiftInfo;
import com.torsano.oeshop.models.FloorPerResponse;
import com.torsano.oeshop.models.request.SetFloorRequest;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface ElevatorApi {

    /**
     * Sends only unitId, with no xid, unlike the other GETs in this interface.
     */
    @GET("getXqLiftAll")
    Observable<BaseResponse<ElevatorLiftInfo>> getElevatorLifts(@Query("unitId") String unitId);

    @GET("getUserLiftWithRight")
    Observable<BaseResponse<FloorPerResponse>> getUserLiftRights(@Query("xid") String xid, @Query("unitId") String unitId);

    @GET("removeUserLiftRight")
    Observable<BaseResponse> removeUserLiftRight(@Query("xid") String xid, @Query("unitId") String unitId, @Query("roomCode") String roomCode);

    /**
     * The typed result is a plain String, and floor is sent as text rather than a number.
     */
    @GET("applyLiftRight")
    Observable<BaseResponse<String>> applyLiftRight(@Query("xid") String xid, @Query("unitId") String unitId, @Query("buildingCode") String buildingCode,
                                                    @Query("floor") String floor);

    @POST("setFloor")
    Observable<BaseResponse> setFloor(@Body SetFloorRequest request);

}
