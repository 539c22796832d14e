/*
 * Declares the GET calls for managing rooms and their users within a unit: checks before adding or
 * switching a room, paged lookups of buildings, rooms and a room's users, extending a user's valid
 * time, and reading the auto-screenshot setting. Rooms are addressed by unitId plus roomCode, and
 * every call carries xid as a query parameter.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.ApprovalBean;
import com.torsano.oeshop.models.BuildingBean;
import com.torsano.oeshop.models.RoomInfo;

import java.util.List;

import rx.Observable;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Paging uses pageNumber and pageSize; queryRooms narrows to one building with buildId, which
 * comes after pageSize in its parameter list. updateUserValidTime sends renterDate as a long, and
 * checkRepeatUser adds an integer userType.
 */
public interface RoomApi {

    /**
     * 校验添加数量是否超限
     */
    @GET ("checkMaxCountOfRoom")
    Observable<BaseResponse<Object>> checkMaxRoomCount(@Query ("unitId") String unitId, @Query ("roomCode") String roomCode, @Query ("xid") String xid);


    /**
     * 切换房屋查询是否当前存在用户
     */
    @GET ("checkRepeatOfUser")
    Observable<BaseResponse<Object>> checkRepeatUser(@Query ("unitId") String unitId, @Query ("roomCode") String roomCode, @Query ("xid") String xid, @Query ("userType") int userType);

    /**
     * 查询楼栋信息
     */
    @GET ("queryBuildInfoByUnitId")
    Observable<BaseResponse<List<BuildingBean>>> queryBuildings(@Query ("unitId") String unitId, @Query ("buildName") String buildName,
                                                                @Query ("xid") String xid, @Query ("pageNumber") int pageNo, @Query ("pageSize") int pageSize);



    /**
     * 查询房屋信息
     */
    @GET ("queryRoomInfoByUnitId")
    Observable<BaseResponse<List<RoomInfo>>> queryRooms(@Query ("unitId") String unitId, @Query ("roomName") String roomName,
                                                        @Query ("xid") String xid, @Query ("pageNumber") int pageNo, @Query ("pageSize") int pageSize
            , @Query ("buildId") String buildId);


    /**
     * 更新某个用户的有效时间
     */
    @GET ("updateUserValidTime")
    Observable<BaseResponse> updateUserValidTime(@Query ("xid") String xid, @Query ("unitId") String unitId, @Query ("roomCode") String
            roomCode, @Query ("receiptId") String receiptId, @Query ("renterDate") long renterDate);

    /**
     * 查询房屋用户信息
     */
    @GET ("queryUserInfoByRoomCodeV2")
    Observable<BaseResponse<List<ApprovalBean>>> queryUsersByRoom(@Query ("xid") String xid,
                                                                             @Query ("unitId") String unitId, @Query ("roomCode") String roomCode,
                                                                             @Query ("pageNumber") int pageNo, @Query ("pageSize") int pageSize);

    /**
     * 查询自动截图设置
     */
    @GET ("queryAutoScreenshotByUnitId")
    Observable<BaseResponse<String>> queryScreenshotByUnit(@Query ("xid") String xid, @Query ("unitId") String unitId);
}
