/*
 * Retrofit service for parking locks in a residential unit. A main user lists the unit's locks,
 * binds or unbinds one, reports its battery level, renames it, and adds or removes secondary users
 * by phone number. Every GET call sends the caller's xid as its first parameter. The one POST
 * sends a RecordListRequest body instead and returns the details of one lock's records.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.greendao.ParkLock;
import com.torsano.oeshop.models.LotteryDetailInfo;
import com.torsano.oeshop.models.MainParkLockUserList;
import com.torsano.oeshop.models.request.RecordListRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface ParkLockApi {

    /**
     * The reply parses into ParkLock, a class from the greendao package.
     */
    @GET("getCurrentUnitParkinglockList")
    // 获取当前小区下车锁列表
    Observable<BaseResponse<List<ParkLock>>> getCurrentUnitParkinglockList(@Query("xid") String xid,
                                                                           @Query("unitId") String unitId);

    /**
     * Binding sends both the lock's macCode and its deviceNumber, plus the unit.
     */
    @GET("bindMainUser")
    // 绑定车锁
    Observable<BaseResponse> bindMainUser(@Query("xid") String xid,
                                          @Query("macCode") String macCode,
                                          @Query("deviceNumber") String deviceNumber,
                                          @Query("unitId") String unitId);

    /**
     * Unbinding names the lock by parkinglockId rather than macCode; flag is passed as a plain
     * string, as in renameParkLock.
     */
    @GET("unbindByUser")
    // 解绑车锁
    Observable<BaseResponse> unbindByUser(@Query("xid") String xid,
                                          @Query("unitId") String unitId,
                                          @Query("parkinglockId") String parkinglockId,
                                          @Query("flag") String flag);

    /**
     * The only POST here: the RecordListRequest body carries the query, and the reply's payload is
     * a LotteryDetailInfo.
     */
    @POST("operateRecord")
    //查询单个车锁信息
    Observable<BaseResponse<LotteryDetailInfo>> operateRecord(@Body RecordListRequest request);

    /**
     * Lists MainParkLockUserList entries for the main user within the given unit.
     */
    @GET("mainUserGetUserList")
    //主用户获取车锁用户列表
    Observable<BaseResponse<List<MainParkLockUserList>>> getMainUserList(@Query("xid") String xid,
                                                                         @Query("unitId") String unitId);

    /**
     * batteryPercent is a primitive int, so a value is always sent; the lock is named by both
     * macCode and deviceNumber, as in bindMainUser.
     */
    @GET("updateBatteryPercent")
    //更新用户车锁电量
    Observable<BaseResponse> updateBatteryPercent(@Query("xid") String xid,
                                                  @Query("macCode") String macCode,
                                                  @Query("batteryPercent") int batteryPercent,
                                                  @Query("deviceNumber") String deviceNumber);

    /**
     * Only the inviter's xid and a phone number are sent, with no unit or lock id, unlike
     * addSlave.
     */
    @GET("inviteNewUser")
    //主用户给从用户发送车锁邀请
    Observable<BaseResponse> inviteUser(@Query("xid") String xid,
                                           @Query("phoneNumber") String phoneNumber);

    /**
     * Adding a secondary user needs the unit, the lock id and that user's phone number.
     */
    @GET("addSlave")
    //主用户绑定车锁用户
    Observable<BaseResponse> addSlave(@Query("xid") String xid,
                                      @Query("unitId") String unitId,
                                      @Query("parkinglockId") String parkinglockId,
                                      @Query("phoneNumber") String phoneNumber);

    /**
     * Sends no unitId, unlike addSlave; the lock id and phone number name the user to remove.
     */
    @GET("removeSlave")
    //主用户解绑车锁用户
    Observable<BaseResponse> removeSlave(@Query("xid") String xid,
                                         @Query("parkinglockId") String parkinglockId,
                                         @Query("phoneNumber") String phoneNumber);

    /**
     * flag, the lock id and the new name are all sent as strings.
     */
    @GET("rename")
    //修改车锁用户昵称
    Observable<BaseResponse> renameParkLock(@Query("xid") String xid,
                                            @Query("flag") String flag,
                                            @Query("parkinglockId") String parkinglockId,
                                            @Query("name") String name);
}
