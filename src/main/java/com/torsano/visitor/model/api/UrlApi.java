/*
 * Declares GET calls whose full URL is supplied at call time through @Url, returning the body as a
 * String or as a parsed BaseResponse.
 */
package com.torsano.visitor.model.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.visitor.model.bean.PhoneOwnerInfo;

import rx.Observable;
import retrofit.http.GET;
import retrofit.http.Url;

public interface UrlApi {

    @GET
    Observable<String> fetchStringByUrl(@Url String url);

    @GET
    Observable<String> fetchTextByUrl(@Url String url);

    @GET
    Observable<BaseResponse<PhoneOwnerInfo>> fetchPhoneOwnerByUrl(@Url String url);

}
