/*
 * Declares one POST call to getTokenAndDomainForLogin that sends an UploadRequest body and returns
 * a QiNiuResponse inside the base response.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.QiNiuResponse;
import com.torsano.oeshop.models.request.UploadRequest;

import rx.Observable;
import retrofit.http.Body;
import retrofit.http.POST;

public interface UploadTokenApi {
    @POST ("getTokenAndDomainForLogin")
    Observable<BaseResponse<QiNiuResponse>> getUploadToken(@Body UploadRequest request);
}
