/*
 * Retrofit interface for looking up units and door names by string ids.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.UnitElement;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface CommonService {

    @GET("common/get-unit")
    Observable<BaseResponse<UnitElement>> getUnit(@Query("strUid") String strUid);

    /**
     * The door name comes back directly as the String payload.
     */
    @GET("common/get-door-name")
    Observable<BaseResponse<String>> getDoorName(@Query("strDoor") String strDoor);

    @GET("common/get-unit-name2")
    Observable<BaseResponse<UnitElement>> getUnitName2(@Query("strUnitId") String strUnitId);
}
