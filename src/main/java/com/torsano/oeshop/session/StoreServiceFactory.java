/*
 * Provides ApiService to Dagger. It combines a ServiceModule with providers of an OkHttpClient and
 * a GsonConverterFactory2. Each get calls provide, which passes the two provider values to
 * provideApiService and fails fast if the module gives back null.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.ApiService;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreServiceFactory implements Factory<ApiService> {
    /**
     * Set true in the static block and never changed, so every constructor null check is bypassed.
     */
    private static final boolean assertionsOff;
    private final ServiceModule apiModule;
    private final Provider<OkHttpClient> okHttpProvider;
    private final Provider<GsonConverterFactory2> networkProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public ApiService get() {
        return this.provide();
    }

    public StoreServiceFactory(ServiceModule apiModule, Provider<OkHttpClient> okHttpProvider,
                               Provider<GsonConverterFactory2> networkProvider) {
        // Null arguments are kept without error. They surface later as a NullPointerException when
        // provide dereferences them.
        if (!assertionsOff && apiModule == null) {
            throw new AssertionError();
        } else {
            this.apiModule = apiModule;
            if (!assertionsOff && okHttpProvider == null) {
                throw new AssertionError();
            } else {
                this.okHttpProvider = okHttpProvider;
                if (!assertionsOff && networkProvider == null) {
                    throw new AssertionError();
                } else {
                    this.networkProvider = networkProvider;
                }
            }
        }
    }

    public ApiService provide() {
        // Re-queries both providers, client first, and re-invokes the module on each call rather
        // than caching an ApiService. A null return makes checkNotNull throw a
        // NullPointerException with the quoted message.
        return Preconditions.checkNotNull(this.apiModule.provideApiService(okHttpProvider.get(), networkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiService> create(ServiceModule apiModule, Provider<OkHttpClient> okHttpProvider,
                                         Provider<GsonConverterFactory2> networkProvider) {
        return new StoreServiceFactory(apiModule, okHttpProvider, networkProvider);
    }
}
