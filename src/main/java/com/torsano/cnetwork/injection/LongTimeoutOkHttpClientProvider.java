/*
 * Dagger factory for the long-timeout OkHttpClient. Each get() takes the current Application from
 * its provider and has NetworkModule build a new client with 20-second read and write timeouts and
 * a 25-second connect timeout.
 */
package com.torsano.cnetwork.injection;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 长超时时间的okHttpClient
 */
public final class LongTimeoutOkHttpClientProvider implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final javax.inject.Provider<Application> applicationProvider;

    public LongTimeoutOkHttpClientProvider(
            NetworkModule module,
            javax.inject.Provider<Application> applicationProvider) {
        // These null checks apply only with assertions enabled.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideLongHttpClient();
    }

    public static Factory<OkHttpClient> create(
            NetworkModule module,
            javax.inject.Provider<Application> applicationProvider) {
        return new LongTimeoutOkHttpClientProvider(module, applicationProvider);
    }

    /**
     * The module's result is checked so that a null client surfaces at once as a
     * NullPointerException, not later inside the network stack.
     */
    public OkHttpClient provideLongHttpClient() {
        return Preconditions.checkNotNull(
                module.createLongHttpClient(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
