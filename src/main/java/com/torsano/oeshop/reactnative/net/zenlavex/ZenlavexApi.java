package com.torsano.oeshop.reactnative.net.zenlavex;

import com.torsano.oeshop.models.orivibo.AccountResponse;
import com.torsano.oeshop.models.orivibo.OrvCheckRegistRequest;
import com.torsano.oeshop.models.orivibo.OrvRegistRequest;

import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

/**
 * The app server's calls that open and look up the smart-home (Zenlavex) account of a mobile
 * number. status 0 means done; registStatus tells whether the number already has an account.
 */
public interface ZenlavexApi {

    @POST("orvibo/regist")
    Observable<AccountResponse> register(@Body OrvRegistRequest request);

    @POST("orvibo/checkRegist")
    Observable<AccountResponse> checkRegister(@Body OrvCheckRegistRequest request);
}
