/*
 * Declares service directory calls: a paged phone book for a unit, a paged service list filtered
 * by category and service, and an update to a service's call number by id.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.PhoneBookBean;
import com.torsano.oeshop.models.ServiceInfo;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

/**
 * 服务请求扩展api
 */
public interface ServiceApi {

    @GET("getServiceInfoList")
    Observable<BaseResponse<List<PhoneBookBean>>> getServiceInfoList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("unitId") String unitId);

    /**
     * categoryId and serviceId are Strings here, while updateCallNum takes its serviceId as an
     * int.
     */
    @GET("getLevelServiceInfoList")
    Observable<BaseResponse<List<ServiceInfo>>> getLevelServiceInfoList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                                        @Query("unitId") String unitId, @Query("categoryId") String categoryId, @Query("serviceId") String serviceId);
    /**
     * Although it updates, it is a GET, and its typed result is a list of PhoneBookBean.
     */
    @GET("updateCallNumById")
    Observable<BaseResponse<List<PhoneBookBean>>> updateCallNum(@Query("serviceId") int serviceId);
}
