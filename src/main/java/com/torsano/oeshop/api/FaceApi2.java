/*
 * Retrofit service that posts a face request as the request body and receives a NewFaceResponse
 * directly, with no BaseResponse wrapper.
 */
package com.torsano.oeshop.api;

import com.torsano.oeshop.models.NewFaceResponse;
import com.torsano.oeshop.models.request.NewAddFaceRequest;

import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface FaceApi2 {
    @POST("add_face")
    Observable<NewFaceResponse> addFace(@Body NewAddFaceRequest newAddFaceRequest);
}
