/*
 * Retrofit service that posts visitor car details from a gate scan to open the barrier; the reply
 * data is typed as an org.json JSONObject.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.request.OpenParkInfo;

import org.json.JSONObject;

import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface StrobeApi {

    @POST("visitingCarOpenStrobe")
        //门岗扫码-访客车辆开闸
    Observable<BaseResponse<JSONObject>> openVisitingCarStrobe(@Body OpenParkInfo openParkInfo);
}
