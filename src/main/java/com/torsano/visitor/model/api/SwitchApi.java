/*
 * Declares the switch-service endpoints. Each returns an RxJava Observable, and its relative path
 * resolves against the base URL built in ApiFactory.getSwitchApi.
 */
package com.torsano.visitor.model.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.visitor.model.bean.BuildInfoResponse;
import com.torsano.visitor.model.bean.DoorInfoResponse;
import com.torsano.visitor.model.bean.RegisterResponse;
import com.torsano.visitor.model.bean.UploadRecordBody;

import java.util.List;

import rx.Observable;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 服务相关 API 接口
 */
public interface SwitchApi {

    /**
     * POST JSON : Content-Type: application/json
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("visibletalk/app/open/record/upload")
    Observable<String> uploadRecord(@Body UploadRecordBody body);

    /**
     * The serviceCode argument is sent as the unitId query parameter.
     */
    @GET("visibletalk/app/doorcontrol/list")
    Observable<BaseResponse<List<DoorInfoResponse>>> listDoors(@Query("unitId") String serviceCode,
                                                        @Query("doorCodeStr") String doorCodeStr);

    /**
     * Uses the same unitId mapping. RegisterUtils passes the literal "1" as osType and its stored
     * or generated id as deviceId.
     */
    @GET("visibletalk/app/account/add")
    Observable<BaseResponse<RegisterResponse>> registerAccount(@Query("unitId") String serviceCode,
                                                        @Query("deviceId") String deviceId,
                                                        @Query("osType") String osType);

    /**
     * serviceCode is sent as unitId and deviceCode as doorCode.
     */
    @GET("visibletalk/app/building/list")
    Observable<BaseResponse<BuildInfoResponse>> listBuildings(@Query("unitId") String serviceCode,
                                                       @Query("doorCode") String deviceCode);

    /**
     * The three arguments map to unitId, doorCode and roomCode, and the data field holds the
     * password as a String.
     */
    @GET("visibletalk/app/visitor/pwd")
    Observable<BaseResponse<String>> getVisitorPassword(@Query("unitId") String serviceCode,
                                                 @Query("doorCode") String deviceCode,
                                                 @Query("roomCode") String roomCode);
}
