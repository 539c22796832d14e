/*
 * Declares one GET call that fetches version update data as an UpdateBean for an integer app type
 * and a unit id.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.UpdateBean;

import rx.Observable;
import retrofit.http.GET;
import retrofit.http.Query;

public interface VersionApi {
    @GET ("getVersion")
    Observable<BaseResponse<UpdateBean>> getVersion(@Query ("appType") int appType, @Query ("unitId") String unitId);
}
