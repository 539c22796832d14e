/*
 * Base for building Retrofit services: a subclass adjusts a fresh OkHttp builder and a Retrofit
 * builder, and create joins them for one base address.
 */
package com.renbezo.core;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 网络请求配置的基类: 子类配置 OkHttp 与 Retrofit, create 按基础地址生成接口实现.
 */
public abstract class SDKConfig {

    public abstract OkHttpClient.Builder configureOkHttp(OkHttpClient.Builder builder);

    public abstract Retrofit.Builder configureRetrofit(Retrofit.Builder builder);

    public <T> T create(Class<T> serviceClass, String baseUrl) {
        OkHttpClient client = configureOkHttp(new OkHttpClient.Builder()).build();
        // Each create call builds its own OkHttp client before handing it to Retrofit.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client);
        return configureRetrofit(builder).build().create(serviceClass);
    }
}
