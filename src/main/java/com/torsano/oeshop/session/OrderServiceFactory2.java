/*
 * Returns CouponReceiveApi instances to Dagger on request. It holds a ServiceModule and providers
 * of an OkHttpClient and a GsonConverterFactory2. get routes to provide, which feeds both into
 * provideCouponReceiveApi and null-checks the outcome.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.CouponReceiveApi;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderServiceFactory2 implements Factory<CouponReceiveApi> {

    /**
     * True after static initialisation, so none of the constructor's AssertionError branches can
     * run.
     */
    private static final boolean assertionsOff;
    private final ServiceModule apiModule;
    private final Provider<OkHttpClient> okHttpProvider;
    private final Provider<GsonConverterFactory2> networkProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public CouponReceiveApi get() {
        return this.provide();
    }

    public OrderServiceFactory2(ServiceModule apiModule, Provider<OkHttpClient> okHttpProvider,
                                Provider<GsonConverterFactory2> networkProvider) {
        // Stores the module and both providers as given. A null here is not caught until provide
        // tries to use it and a NullPointerException follows.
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

    public CouponReceiveApi provide() {
        // The client provider is called before the converter provider on every invocation, and
        // nothing is cached between calls. A null from the module becomes a NullPointerException
        // with the quoted message.
        return Preconditions.checkNotNull(this.apiModule.provideCouponReceiveApi(okHttpProvider.get(), networkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponReceiveApi> create(ServiceModule apiModule, Provider<OkHttpClient> okHttpProvider,
                                               Provider<GsonConverterFactory2> networkProvider) {
        return new OrderServiceFactory2(apiModule, okHttpProvider, networkProvider);
    }
}
