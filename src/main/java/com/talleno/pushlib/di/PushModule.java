/*
 * Builds the Retrofit service interfaces the push library calls. Each provide method first asks
 * its base class for an instance stored under the interface's class and returns it if there is
 * one. Otherwise it builds a Retrofit client from the given OkHttp client, Gson converter factory
 * and an RxJava call adapter. It then creates the interface and stores it for the next call.
 */
package com.talleno.pushlib.di;

import com.torsano.cbase.http.BaseModule;
import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.config.AppConfig;
import com.torsano.config.AppConfig;
import com.talleno.pushlib.api.CallShutdownApi;
import com.talleno.pushlib.api.CommandApi;
import com.talleno.pushlib.api.DoorApi;
import com.squareup.okhttp.OkHttpClient;

import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class PushModule extends BaseModule {
  public DoorApi provideCheckApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory) {
    // When a stored instance is found, the client and converter passed to this call are ignored.
    DoorApi api = getReferenceInstance(DoorApi.class);
    if (api == null) {
      // The base is the switch API URL plus "/visibletalk/". The trailing slash keeps that segment
      // when relative endpoint paths are resolved against it.
      api = new Retrofit.Builder().baseUrl(AppConfig.getSwitchApiAppUrl() + "/visibletalk/")
          .addConverterFactory(converterFactory)
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
          .client(okHttpClient)
          .build()
          .create(DoorApi.class);
      weakReferenceInstance(api, DoorApi.class);
    }
    return api;
  }

    public CommandApi provideApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory) {
        CommandApi api = getReferenceInstance(CommandApi.class);
        if (api == null) {
            // If the core URL is C and the API path is P, the base becomes C/P/. Unlike the other
            // two interfaces, this one goes to the core host.
            api = new Retrofit.Builder().baseUrl(AppConfig.getCoreUrl() + "/" + AppConfig.getApiPath() + "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient)
                    .build()
                    .create(CommandApi.class);
            weakReferenceInstance(api, CommandApi.class);
        }
        return api;
    }


    public CallShutdownApi provideNotifyApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory) {
        CallShutdownApi api = getReferenceInstance(CallShutdownApi.class);
        if (api == null) {
            // Uses the same base URL as provideCheckApi, but builds its own Retrofit instance and
            // is stored under its own class.
            api = new Retrofit.Builder().baseUrl(AppConfig.getSwitchApiAppUrl() + "/visibletalk/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient)
                    .build()
                    .create(CallShutdownApi.class);
            weakReferenceInstance(api, CallShutdownApi.class);
        }
        return api;
    }


}
