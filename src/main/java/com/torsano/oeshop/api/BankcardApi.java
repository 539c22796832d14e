/*
 * Declares one Retrofit call, delivered as an RxJava Observable, that fetches the bank card bound
 * to a unit for a given use type.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.WYBankInfoResponse;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface BankcardApi {

    @GET("findBankcardInfo")
        //获取用户绑定的银行卡
    Observable<BaseResponse<WYBankInfoResponse>> findBankcardInfo(@Query("unitId") String unitId,
                                                                  @Query("useType") String useType);
}
