/*
 * Hands Dagger ProductApi objects built by provideProductApi on a stored CommerceModule. The
 * static create builds the factory from the module and two providers. Each get runs the instance
 * create, which pulls an OkHttpClient and a GsonConverterFactory2 at that moment and passes them
 * on. A null ProductApi from the module is not returned.
 */
package com.torsano.commerce.component;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.commerce.component.api.ProductApi;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewServiceFactory implements Factory<ProductApi> {
    /**
     * This flag is true, so the constructor's null checks never throw an AssertionError.
     */
    private static final boolean $assertionsOff = true;
    private final CommerceModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<GsonConverterFactory2> networkClientProvider;

    @Override  // javax.inject.Provider
    public ProductApi get() {
        return create();
    }

    public ReviewServiceFactory(CommerceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory2> networkClientProvider) {
        if (!ReviewServiceFactory.$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!ReviewServiceFactory.$assertionsOff && okHttpClientProvider == null) {
            throw new AssertionError();
        }
        this.okHttpClientProvider = okHttpClientProvider;
        if (!ReviewServiceFactory.$assertionsOff && networkClientProvider == null) {
            throw new AssertionError();
        }
        this.networkClientProvider = networkClientProvider;
    }

    public ProductApi create() {
        // The client is fetched before the converter because Java evaluates arguments left to
        // right. checkNotNull passes a non-null ProductApi through and throws a
        // NullPointerException with this message otherwise.
        return Preconditions.checkNotNull(this.module.provideProductApi(this.okHttpClientProvider.get(), this.networkClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProductApi> create(CommerceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory2> networkClientProvider) {
        return new ReviewServiceFactory(module, okHttpClientProvider, networkClientProvider);
    }
}
