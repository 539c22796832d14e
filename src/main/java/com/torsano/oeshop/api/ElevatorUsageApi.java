/*
 * Retrofit interface with one POST that sends an ElevatorUsageRequest as the body and gets back a
 * list of usage models.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.ElevatorUsageModel;
import com.torsano.oeshop.models.request.ElevatorUsageRequest;
import java.util.List;
import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface ElevatorUsageApi {

    @POST("elevator-usage/get-usage")
    Observable<BaseResponse<List<ElevatorUsageModel>>> getUsage(@Body ElevatorUsageRequest request);
}
