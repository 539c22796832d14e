/*
 * Supplies TalkbackApi objects through Dagger's Factory interface. On each request it pulls an
 * OkHttpClient and a GsonConverterFactory2 from the stored providers and passes both to
 * ServiceModule.provideTalkbackApi. The result goes back only if non-null, and nothing is cached
 * between calls.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.TalkbackApi;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewServiceFactory implements Factory {
    /**
     * The static block sets this to true, so the constructor stores its arguments without running
     * any of the null checks.
     */
    private static final boolean assertionsOff;
    private final ServiceModule module;
    private final Provider<OkHttpClient> httpClient;
    private final Provider<GsonConverterFactory2> networkClient;

    static {
        assertionsOff = true;
    }

    @Override
    public Object get() {
        // Untyped Factory entry point delegating to provide.
        return provide();
    }

    public ReviewServiceFactory(final ServiceModule module,
                                final Provider<OkHttpClient> httpClient,
                                final Provider<GsonConverterFactory2> networkClient) {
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
        if (!assertionsOff) {
            if (networkClient == null) {
                throw new AssertionError();
            }
        }
        this.networkClient = networkClient;
    }

    public TalkbackApi provide() {
        // Providers are resolved on every call, ahead of the module; a null from the module makes
        // checkNotNull throw NullPointerException with this text.
        return Preconditions.checkNotNull(
                module.provideTalkbackApi(httpClient.get(), networkClient.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TalkbackApi> create(
            final ServiceModule module,
            final Provider<OkHttpClient> httpClient,
            final Provider<GsonConverterFactory2> networkClient) {
        // Returns a distinct factory for each call, built from the given arguments.
        return new ReviewServiceFactory(module, httpClient, networkClient);
    }
}
