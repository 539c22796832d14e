/*
 * Retrofit interface for camera and smart-device management. Every call except bindDevice and
 * inviteMember passes an int deviceType in the query; those two send request objects as bodies.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import java.util.List;
import com.torsano.oeshop.models.XMDevice;
import com.torsano.oeshop.models.InviteMemberRequest;
import com.torsano.oeshop.models.XmIpcItem;
import com.torsano.oeshop.models.request.BindDeviceRequest;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface CleverService {

    /**
     * getXmIpcAccount, getDeviceAccount, fetchXmIpcItem and getXmIpcItem all take xid and
     * deviceType and return XmIpcItem, differing only in path.
     */
    @GET("clever/get-xm-ipc-account")
    Observable<BaseResponse<XmIpcItem>> getXmIpcAccount(@Query("xid") String xid, @Query("deviceType") int deviceType);

    /**
     * Filters by xid, unitId, unitUserName and deviceType together.
     */
    @GET("clever/get-device-list")
    Observable<BaseResponse<List<XMDevice>>> getDeviceList(@Query("xid") String xid, @Query("unitId") String unitId, @Query("unitUserName") String unitUserName, @Query("deviceType") int deviceType);

    @POST("clever/bind-device")
    Observable<BaseResponse> bindDevice(@Body BindDeviceRequest bindDeviceRequest);

    /**
     * The new password is sent as a query parameter of this POST, not in a body.
     */
    @POST("clever/update-device-password")
    Observable<BaseResponse> updateDevicePassword(@Query("devSN") String devSN, @Query("newPsw") String newPsw, @Query("deviceType") int deviceType);

    /**
     * Renaming uses GET, with the new name URL-encoded into the query.
     */
    @GET("clever/rename-device")
    Observable<BaseResponse> renameDevice(@Query("devSN") String devSN, @Query("newDeviceName") String newDeviceName, @Query("deviceType") int deviceType);

    /**
     * Deletion needs the device serial plus xid, whereas password change and rename identify the
     * device by devSN alone.
     */
    @POST("clever/delete-device")
    Observable<BaseResponse> deleteDevice(@Query("devSN") String devSN, @Query("xid") String xid, @Query("deviceType") int deviceType);

    @GET("clever/get-device-account")
    Observable<BaseResponse<XmIpcItem>> getDeviceAccount(@Query("xid") String xid, @Query("deviceType") int deviceType);

    @POST("clever/delete-apply-user")
    Observable<BaseResponse> deleteApplyUser(@Query("userId") String userId, @Query("unitId") String unitId, @Query("unitUserName") String unitUserName, @Query("deviceType") int deviceType);

    @POST("clever/invite-member")
    Observable<BaseResponse> inviteMember(@Body InviteMemberRequest inviteMemberRequest);

    @GET("clever/fetch-xm-ipc-item")
    Observable<BaseResponse<XmIpcItem>> fetchXmIpcItem(@Query("xid") String xid, @Query("deviceType") int deviceType);

    @GET("clever/get-xm-ipc-item")
    Observable<BaseResponse<XmIpcItem>> getXmIpcItem(@Query("xid") String xid, @Query("deviceType") int deviceType);
}
