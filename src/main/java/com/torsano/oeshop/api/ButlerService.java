package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.greendao.FunctionConfig;
import com.torsano.oeshop.models.NavigationConfig;
import java.util.List;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface ButlerService {

    @GET("butler/get-navigation-configs")
    Observable<BaseResponse<List<NavigationConfig>>> getNavigationConfigs(@Query("unitId") String unitId);

    @GET("butler/get-function-configs")
    Observable<BaseResponse<List<FunctionConfig>>> getFunctionConfigs(@Query("unitId") String unitId, @Query("xid") String xid);

    @POST("butler/upload-function-settings")
    Observable<BaseResponse> uploadFunctionSettings(@Query("xid") String xid, @Query("unitId") String unitId, @Query("settings") String settings);

    @GET("butler/get-navigation-config-info")
    Observable<BaseResponse<List<NavigationConfig>>> getNavigationConfigInfo(@Query("unitId") String unitId);

    @GET("butler/get-function-config-info")
    Observable<BaseResponse> getFunctionConfigInfo(@Query("unitId") String unitId, @Query("xid") String xid);
}
