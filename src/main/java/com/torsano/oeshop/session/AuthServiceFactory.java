/*
 * Supplies BaseApi objects through Dagger's Factory interface. Unlike the sibling factories, it
 * needs only an OkHttpClient, which it resolves on each request and passes to
 * ServiceModule.provideBaseApi. It rejects a null result and keeps no instance between calls.
 */
package com.torsano.oeshop.session;

import com.torsano.oeshop.api.BaseApi;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthServiceFactory implements Factory {
    /**
     * Fixed to true by the static block, so the constructor's null checks are skipped and null
     * inputs surface only in provide.
     */
    private static final boolean assertionsOff;
    private final ServiceModule module;
    private final Provider<OkHttpClient> httpClient;

    static {
        assertionsOff = true;
    }

    @Override
    public Object get() {
        return provide();
    }

    public AuthServiceFactory(final ServiceModule module, final Provider<OkHttpClient> httpClient) {
        if (!assertionsOff) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
        if (!assertionsOff) {
            if (httpClient == null) {
                throw new AssertionError();
            }
        }
        this.httpClient = httpClient;
    }

    public BaseApi provide() {
        // If the module returns null, checkNotNull throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideBaseApi(httpClient.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseApi> create(
            final ServiceModule module, final Provider<OkHttpClient> httpClient) {
        // Returns a new factory on each call.
        return new AuthServiceFactory(module, httpClient);
    }
}
