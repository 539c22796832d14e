/*
 * Registers a push device token with one GET call whose six query parameters carry the user id,
 * token, alias, device token, manufacturer and app key; only the base response comes back.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;

import rx.Observable;
import retrofit.http.GET;
import retrofit.http.Query;

public interface DeviceTokenApi {

    @GET ("devicetoken/register")
    Observable<BaseResponse> registerDeviceToken(@Query ("userId") String userId, @Query ("token") String token,
                                                 @Query ("alias") String alias, @Query ("deviceToken") String devieToken,
                                                 @Query ("manufacturer") String manufacturer, @Query ("appKey") String appKey);


}
