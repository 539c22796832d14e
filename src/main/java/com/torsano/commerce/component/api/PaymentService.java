/*
 * Retrofit GET for a user's address list, paged by pageNo and pageSize within one unit.
 */
package com.torsano.commerce.component.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.UserAddress;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

/**
 * 收货地址接口
 */
public interface PaymentService {

    @GET("getAddressList")
    Observable<BaseResponse<List<UserAddress>>> getAddressList(@Query("userId") String userId, @Query("unitId") int unitId,
                                                               @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
