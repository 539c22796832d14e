/*
 * Retrofit interface with one GET that asks whether the given user has a pay password set.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.PayPwdExistModel;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface ControlService {

    @GET("control/check-pay-pwd-exist")
    Observable<BaseResponse<PayPwdExistModel>> checkPayPwdExist(@Query("userId") String userId);
}
