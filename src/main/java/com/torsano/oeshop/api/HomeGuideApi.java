/*
 * Declares one paged read of a unit's home guide entries.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.HomeGuideBean;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface HomeGuideApi {

    /**
     * Pages with pageNo and pageSize and sends no xid.
     */
    @GET("list")
    Observable<BaseResponse<List<HomeGuideBean>>> getHomeGuideList(@Query("unitId") String unitId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

}
