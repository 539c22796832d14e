/*
 * Retrofit GET sending a cmd string with mobilenum and an int islogout value; the reply is untyped
 * Object.
 */
package com.talleno.pushlib.api;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface CommandApi {
    @GET("cmd")
    Observable<Object> sendCommand(@Query("cmd") String cmd, @Query("mobilenum") String mobileNum, @Query("islogout") int isLoginOut);
}
