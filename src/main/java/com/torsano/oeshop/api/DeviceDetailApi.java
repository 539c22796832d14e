/*
 * Declares a single POST that sends a DeviceRequest body and returns the matching DeviceInfo.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.DeviceInfo;
import com.torsano.oeshop.models.request.DeviceRequest;

import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface DeviceDetailApi {
    @POST("detail")
    Observable<BaseResponse<DeviceInfo>> getDeviceDetail(@Body DeviceRequest req);
}
