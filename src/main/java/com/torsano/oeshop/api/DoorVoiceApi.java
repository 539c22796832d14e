/*
 * Retrofit interface with one GET returning the door voices for an xid and unitId as an ArrayList.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.DoorVoice;
import java.util.ArrayList;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface DoorVoiceApi {

    @GET("door-voice/get-door-voices")
    Observable<BaseResponse<ArrayList<DoorVoice>>> getDoorVoices(@Query("xid") String xid, @Query("unitId") String unitId);
}
