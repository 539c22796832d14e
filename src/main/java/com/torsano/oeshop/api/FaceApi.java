/*
 * Declares two POSTs, face import and face comparison, and each sends a request object as the
 * body. Unlike the BaseResponse-wrapped results used elsewhere, their bodies map straight onto
 * FaceResponse and FaceCompareResponse.
 */
package com.torsano.oeshop.api;

import com.torsano.oeshop.models.FaceCompareResponse;
import com.torsano.oeshop.models.FaceResponse;
import com.torsano.oeshop.models.request.FaceCompareRequest;
import com.torsano.oeshop.models.request.FaceRequest;

import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface FaceApi {
    @POST("face_import")
    Observable<FaceResponse> importFace(@Body FaceRequest faceRequest);

    @POST("compare")
    Observable<FaceCompareResponse> compareFace(@Body FaceCompareRequest faceRequest);
}
