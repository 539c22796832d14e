/*
 * Retrofit endpoint that posts a MonitorRequest as the request body and emits a ListBean of
 * MonitorGroupInfo wrapped in the shared response type.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.ListBean;
import com.torsano.oeshop.models.MonitorGroupInfo;
import com.torsano.oeshop.models.request.MonitorRequest;
import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface MonitorService {

    @POST("monitor/get-monitor-list")
    Observable<BaseResponse<ListBean<MonitorGroupInfo>>> getMonitorList(@Body MonitorRequest monitorRequest);
}
