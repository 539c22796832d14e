/*
 * Declares GET calls to send a verification code to a phone and to check a code against it; both
 * return only the base response.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;

import rx.Observable;
import retrofit.http.GET;
import retrofit.http.Query;

public interface VerifyCodeApi {

    @GET ("sendVerifyCode")
    Observable<BaseResponse> sendVerifyCode(@Query ("phone") String phone);

    @GET ("checkVerifyCode")
    Observable<BaseResponse> checkVerifyCode(@Query ("phone") String phone, @Query ("code") String code);

}
