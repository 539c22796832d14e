/*
 * Retrofit service that fetches a user's door usage entries by uid; the reply parses straight into
 * an ArrayList, not a BaseResponse.
 */
package com.torsano.oeshop.api;

import com.torsano.oeshop.models.DoorUsageInfo;

import java.util.ArrayList;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface DoorLevelApi {
    @GET("openDoorLevelServlet")
    Observable<ArrayList<DoorUsageInfo>> getOpenDoorLevel(@Query("uid") String uid);
}
