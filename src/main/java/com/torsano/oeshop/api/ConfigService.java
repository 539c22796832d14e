package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import java.io.Serializable;
import java.util.List;
import retrofit.http.GET;
import rx.Observable;

public interface ConfigService {

    @GET("config/get-service-configs")
    Observable<BaseResponse<List<ServiceEntry>>> getServiceConfigs();

    public static class ServiceEntry implements Serializable {
    }
}
