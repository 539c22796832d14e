/*
 * Hands out the search API. get() reads the client and converter factory from their providers and
 * forwards them to CommerceModule.provideSearchApi, which reuses a cached instance if it finds
 * one.
 */
package com.torsano.commerce.component;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.commerce.component.api.SearchApi;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchApiFactory implements Factory<SearchApi> {
    private static final boolean $assertionsDisabled;
    private final CommerceModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<GsonConverterFactory2> converterFactoryProvider;

    public SearchApiFactory(CommerceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory2> converterFactoryProvider) {
        // The static block sets $assertionsDisabled to true, so each test here passes and the
        // constructor always returns normally. Nothing stops null arguments from being stored.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || okHttpClientProvider != null) {
                this.okHttpClientProvider = okHttpClientProvider;
                if ($assertionsDisabled || converterFactoryProvider != null) {
                    this.converterFactoryProvider = converterFactoryProvider;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    static {
        $assertionsDisabled = true;
    }

    @Override
    public SearchApi get() {
        // Called on each injection that needs the search API; a null result from the module
        // becomes a NullPointerException carrying the given message.
        return Preconditions.checkNotNull(this.module.provideSearchApi(this.okHttpClientProvider.get(),
                this.converterFactoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by DaggerCommerceComponent.initialize to create searchApiProvider.
     */
    public static Factory<SearchApi> create(CommerceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory2> converterFactoryProvider) {
        return new SearchApiFactory(module, okHttpClientProvider, converterFactoryProvider);
    }
}
