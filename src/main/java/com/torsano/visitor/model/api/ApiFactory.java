/*
 * Builds and caches the Retrofit service interfaces and the OkHttp clients behind them. getUrlApi
 * and getSwitchApi build their service from AppConfig's host and path on the first call and return
 * that same instance afterwards, so later AppConfig changes do not reach them; getQiniuApi builds
 * a new service on every call. All three services share one converter factory. The two cached
 * services use the 5-second client, and the Qiniu service uses the upload client, which reuses the
 * first client's Cache object. The lazy checks are plain null tests with no locking.
 */
package com.torsano.visitor.model.api;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.cnetwork.http.interceptor.HeaderInterceptor;
import com.torsano.config.AppConfig;
import com.torsano.visitor.VisitorApp;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit.Converter;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * Retrofit Rest API Factory
 *
 */
public class ApiFactory {

    private static UrlApi urlApi;
    private static SwitchApi switchApi;

    /**
     * Created by getHttpClient. Its Cache is also handed to uploadHttpClient, so both clients
     * write to the same cache directory.
     */
    private static OkHttpClient httpClient;
    private static OkHttpClient uploadHttpClient;
    private static Converter.Factory converterFactory;

    /**
     * 构建Retrofit相关本地接口
     *
     * @return UrlApi
     */
    public static UrlApi getUrlApi() {
        if (urlApi == null) {
            String baseUrl = AppConfig.getApiHost() + "/" + AppConfig.getUrlApiPath() + "/";
            urlApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(getConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(getHttpClient())
                    .build().create(UrlApi.class);
        }
        return urlApi;
    }

    /**
     * 构建Retrofit相关服务接口
     *
     * @return SwitchApi
     */
    public static SwitchApi getSwitchApi() {
        if (switchApi == null) {
            // SwitchApi paths are relative, so "visibletalk/app/doorcontrol/list" resolves under
            // the ".../outapi/switchapi/" base.
            String baseUrl = AppConfig.getApiHost() + "/" + AppConfig.getSwitchApiPath() + "/outapi/switchapi/";
            switchApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(getConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(getHttpClient())
                    .build().create(SwitchApi.class);
        }
        return switchApi;
    }

    public static QiniuApi getQiniuApi() {
        // Host and path are read on every call, unlike the cached services above.
        String baseUrl = AppConfig.getUploadHost() + "/" + AppConfig.getQiniuApiPath() + "/app/qiniu/";
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(getConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getUploadHttpClient())
                .build().create(QiniuApi.class);
    }

    public static Converter.Factory getConverterFactory() {
        if (converterFactory == null) {
            converterFactory = GsonConverterFactory2.createDefault();
        }
        return converterFactory;
    }

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
            // 启用http缓存
            File cacheDir = new File(VisitorApp.getContext().getCacheDir(), "http");
            // 8 * 1024 * 1024 = 8,388,608 bytes, stored in an "http" folder under the app cache
            // directory.
            Cache cache = new Cache(cacheDir, 8 * 1024 * 1024);
            httpClient.setCache(cache);
            // 连接池不保留空闲连接
            ConnectionPool connectionPool = new ConnectionPool(0, 0);
            httpClient.setConnectionPool(connectionPool);

            httpClient.setReadTimeout(5, TimeUnit.SECONDS);
            httpClient.setWriteTimeout(5, TimeUnit.SECONDS);
            httpClient.setConnectTimeout(5, TimeUnit.SECONDS);

            // A fresh client has no application interceptors, so after clear and add it holds
            // exactly one HeaderInterceptor, applied to every request made through this client.
            httpClient.interceptors().clear();
            httpClient.interceptors().add(new HeaderInterceptor());
        }
        return httpClient;
    }

    public static OkHttpClient getUploadHttpClient() {
        if (uploadHttpClient == null) {
            uploadHttpClient = new OkHttpClient();
            // 启用http缓存（与普通客户端共用同一缓存目录的实例）
            uploadHttpClient.setCache(getHttpClient().getCache());
            // 连接池不保留空闲连接
            ConnectionPool connectionPool = new ConnectionPool(0, 0);
            uploadHttpClient.setConnectionPool(connectionPool);
            // 设置读数据、写数据、HTTP连接超时时长为15s、20s
            uploadHttpClient.setReadTimeout(15, TimeUnit.SECONDS);
            uploadHttpClient.setWriteTimeout(15, TimeUnit.SECONDS);
            uploadHttpClient.setConnectTimeout(20, TimeUnit.SECONDS);

            uploadHttpClient.interceptors().clear();
            uploadHttpClient.interceptors().add(new HeaderInterceptor());
        }
        return uploadHttpClient;
    }
}
