/*
 * Declares two POST calls that bind or unbind a device, each sending its request object as the
 * body and returning only the base response.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.request.BindRequest;
import com.torsano.oeshop.models.request.UnbindRequest;

import rx.Observable;
import retrofit.http.Body;
import retrofit.http.POST;

public interface BindApi {
    @POST ("bind")
    Observable<BaseResponse> bindDevice(@Body BindRequest bindRequest);

    //解绑
    @POST ("unwrap")
    Observable<BaseResponse> unbindDevice(@Body UnbindRequest unbindRequest);
}
