package com.torsano.visitor.model.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.visitor.model.bean.PhoneOwnerInfo;

import h.a_2;
import retrofit.http.GET;
import retrofit.http.Url;

/**
 * Every method takes a full URL that replaces the base URL. The first two are declared
 * identically.
 */
public interface UrlApi {

    @GET
    a_2<String> fetchStringByUrl(@Url String url);

    @GET
    a_2<String> fetchTextByUrl(@Url String url);

    @GET
    a_2<BaseResponse<PhoneOwnerInfo>> fetchPhoneOwnerByUrl(@Url String url);

}
