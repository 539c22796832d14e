/*
 * Declares GET calls that request a verification code for a phone, check an entered code, and
 * request a login code; each returns the base response with an untyped payload.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;

import rx.Observable;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The plain and voice code requests hit the same endpoint and differ only by the isVoice integer.
 */
public interface PhoneVerifyApi {
    /**
     * 获取手机验证码
     */
    @GET ("getPhoneVerifyCode")
    Observable<BaseResponse<Object>> sendPhoneVerifyCode(@Query ("phone") String phone);


    /**
     * 获取电话语音验证码
     */
    @GET ("getPhoneVerifyCode")
    Observable<BaseResponse<Object>> sendVoiceVerifyCode(@Query ("phone") String phone, @Query ("isVoice") int isVoice);

    /**
     * 认证手机验证码
     */
    @GET ("checkVerifyCode")
    Observable<BaseResponse<Object>> checkPhoneVerifyCode(@Query ("phone") String phone, @Query ("verifyCode") String verifyCode);

    /**
     * 获取登录验证码
     */
    @GET ("getPhoneVerifyCodeForLogin")
    Observable<BaseResponse<Object>> sendLoginVerifyCode(@Query ("phone") String phone);

}
