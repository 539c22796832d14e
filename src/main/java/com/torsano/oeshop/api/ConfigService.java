/*
 * Retrofit interface with one parameterless GET that returns the list of ServiceEntry
 * configurations.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.config.service.model.ServiceEntry;
import java.util.List;
import retrofit.http.GET;
import rx.Observable;

public interface ConfigService {

    @GET("config/get-service-configs")
    Observable<BaseResponse<List<ServiceEntry>>> getServiceConfigs();
}
