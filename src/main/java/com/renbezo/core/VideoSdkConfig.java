/*
 * Provides the SDK's network setup as a lazily created singleton whose hooks adjust the OkHttp and
 * Retrofit builders. Companion.getInstance reads configLazy, which on first use runs
 * VideoSdkConfigFactory under a lock, so SdkBootstrap.init runs before the single config is built.
 */
package com.renbezo.core;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class VideoSdkConfig extends SDKConfig {

    public static final Companion Companion = new Companion();

    public static final Lazy getConfigLazy() {
        return configLazy;
    }

    public static final Lazy configLazy = LazyKt.lazy(
    LazyThreadSafetyMode.SYNCHRONIZED, VideoSdkConfigFactory.INSTANCE);

    public int retryLimit = 20;
    public int retryInterval = 1;


    @Override
    public OkHttpClient.Builder configureOkHttp(OkHttpClient.Builder builder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "builder");

        // Responses are cached in a videoSDK_cache folder under the app cache directory, capped at
        // 10 * 1024 * 1024 = 10485760 bytes.
        builder.cache(new Cache(new File(AppProvider.getApp().getCacheDir(), "videoSDK_cache"), 10 * 1024 * 1024));
        // OkHttp runs application interceptors in the order they are added, so app info is applied
        // to requests first, and ResponseInterceptor sees each response before the other two.
        builder.addInterceptor(new AppInfoInterceptor(0, AppProvider.getApp()));
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new ResponseInterceptor());
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        return builder;
    }

    @Override
    public Retrofit.Builder configureRetrofit(Retrofit.Builder builder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "builder");
        // 将表单编码器添加到 Retrofit.Builder
        builder.addConverterFactory(FormGsonConverterFactory.Companion.create$default(FormGsonConverterFactory.Companion, null, 1, null));
        return builder;
    }

    public static final class Companion {
        public Companion() {
        }


        public final VideoSdkConfig getInstance() {
            return (VideoSdkConfig) getConfigLazy().getValue();
        }
    }
}
