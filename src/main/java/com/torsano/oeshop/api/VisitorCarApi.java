/*
 * Retrofit service for visitor parking. Both calls are POSTs that send a request object as the
 * body: one saves a visitor car and one lists CarVisitor records.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.CarVisitor;
import com.torsano.oeshop.models.request.SaveVisitorCarRequest;
import com.torsano.oeshop.models.request.VisitorCarListRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface VisitorCarApi {

    /**
     * 保存访客停车信息
     */
    @POST("saveVisitorCar")
    Observable<BaseResponse> saveVisitorCar(@Body SaveVisitorCarRequest request);

    /**
     * 获取访客停车信息
     */
    @POST("getVisitorCarList")
    Observable<BaseResponse<List<CarVisitor>>> getVisitorCarList(@Body VisitorCarListRequest request);
}
