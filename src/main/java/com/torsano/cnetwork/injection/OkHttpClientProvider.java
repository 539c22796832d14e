/*
 * Dagger factory for the standard OkHttpClient: each get() passes the current Application to
 * NetworkModule, which builds a new client with 5-second read and write timeouts and a 10-second
 * connect timeout.
 */
package com.torsano.cnetwork.injection;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final javax.inject.Provider<Application> applicationProvider;

    public OkHttpClientProvider(
            NetworkModule module,
            javax.inject.Provider<Application> applicationProvider) {
        // These asserts check only when assertions are enabled at runtime.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideHttpClient();
    }

    public static Factory<OkHttpClient> create(
            NetworkModule module,
            javax.inject.Provider<Application> applicationProvider) {
        return new OkHttpClientProvider(module, applicationProvider);
    }

    /**
     * A null client from the module becomes a NullPointerException with this message.
     */
    public OkHttpClient provideHttpClient() {
        return Preconditions.checkNotNull(
                module.createHttpClient(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
