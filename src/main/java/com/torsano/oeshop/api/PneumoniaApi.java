/*
 * Retrofit service with a single parameterless GET that returns a list of Pneumonia modules.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.Pneumonia;

import java.util.List;

import retrofit.http.GET;
import rx.Observable;

public interface PneumoniaApi {

    @GET("queryNcovModules")
    Observable<BaseResponse<List<Pneumonia>>> getPneumoniaList();
}
