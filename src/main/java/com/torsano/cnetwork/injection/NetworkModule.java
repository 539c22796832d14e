/*
 * Builds the networking objects that the Dagger factories hand out: two OkHttpClient variants that
 * differ only in timeouts, a Gson with HTML escaping off, and the Retrofit converter factory
 * wrapping that Gson.
 */
package com.torsano.cnetwork.injection;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torsano.cnetwork.http.interceptor.HeaderInterceptor;
import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class NetworkModule {
    OkHttpClient createHttpClient(Application application) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final File cacheDirectory = new File(application.getCacheDir(), "http");
        // 8 * 1024 * 1024 is 8 MiB of response cache in an http folder under the app cache
        // directory; both client builders point at this same folder.
        okHttpClient.setCache(new Cache(cacheDirectory, 8 * 1024 * 1024));
        // A pool with zero idle connections and zero keep-alive means connections are not kept for
        // reuse between requests.
        okHttpClient.setConnectionPool(new ConnectionPool(0, 0));
        okHttpClient.setReadTimeout(5, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(5, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        okHttpClient.interceptors().add(new HeaderInterceptor());
        return okHttpClient;
    }

    OkHttpClient createLongHttpClient(Application application) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final File cacheDirectory = new File(application.getCacheDir(), "http");
        okHttpClient.setCache(new Cache(cacheDirectory, 8 * 1024 * 1024));
        okHttpClient.setConnectionPool(new ConnectionPool(0, 0));
        okHttpClient.setReadTimeout(20, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(20, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(25, TimeUnit.SECONDS);
        okHttpClient.interceptors().add(new HeaderInterceptor());
        return okHttpClient;
    }

    Gson createGson() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }

    public GsonConverterFactory2 createConverterFactory(Gson gson){
        return GsonConverterFactory2.create(gson);
    }
}
