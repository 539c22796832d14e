package com.talleno.pushlib.api;

import retrofit.http.GET;
import retrofit.http.Query;

import h.a_2;

public interface CommandApi {
    @GET("cmd")
    a_2<Object> sendCommand(@Query("cmd") String cmd, @Query("mobilenum") String mobileNum, @Query("islogout") int isLoginOut);
}
