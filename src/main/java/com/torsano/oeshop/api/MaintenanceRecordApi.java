/*
 * Declares one POST call that sends a GetRecordListRequest body and returns the device maintenance
 * records as a RoundCheckBean inside the base response.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.RoundCheckBean;
import com.torsano.oeshop.models.request.GetRecordListRequest;

import rx.Observable;
import retrofit.http.Body;
import retrofit.http.POST;

public interface MaintenanceRecordApi {
    @POST ("device/maintenance/list")
    Observable<BaseResponse<RoundCheckBean>> listMaintenanceRecords(@Body GetRecordListRequest request);
}
