/*
 * Retrofit interface for visitor lists, uploading lift and ac record lists, and fetching auth data
 * for an xid, unit and device.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.AuthData;
import com.torsano.oeshop.models.LotteryDetailInfo;
import com.torsano.oeshop.models.VisitorInfo;
import com.torsano.oeshop.models.request.RecordListRequest;
import java.util.ArrayList;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface DoorService {

    @GET("door/get-visitor-list")
    Observable<BaseResponse<ArrayList<VisitorInfo>>> getVisitorList(@Query("xid") String xid);

    /**
     * Both uploads post a RecordListRequest body and differ only in path.
     */
    @POST("door/upload-lift-record-list")
    Observable<BaseResponse<LotteryDetailInfo>> uploadLiftRecordList(@Body RecordListRequest arg0);

    @POST("door/upload-ac-record-list")
    Observable<BaseResponse<LotteryDetailInfo>> uploadAcRecordList(@Body RecordListRequest arg0);

    /**
     * getAuthInfo and getAuthData take the same four query values, xid, unitId, macAddress and
     * uuid, and return AuthData on different paths.
     */
    @GET("door/get-auth-info")
    Observable<BaseResponse<AuthData>> getAuthInfo(@Query("xid") String xid, @Query("unitId") String unitId, @Query("macAddress") String macAddress, @Query("uuid") String uuid);

    @GET("door/get-auth-data")
    Observable<BaseResponse<AuthData>> getAuthData(@Query("xid") String xid, @Query("unitId") String unitId, @Query("macAddress") String macAddress, @Query("uuid") String uuid);
}
