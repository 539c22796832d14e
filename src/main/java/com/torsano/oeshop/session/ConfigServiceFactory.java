/*
 * Yields SceneAutomationApi objects for Dagger. It is built from a ServiceModule and a single
 * GsonConverterFactory2 provider, with no OkHttpClient involved. Each get passes the converter to
 * provideSceneAutomationApi and rejects a null result.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.SceneAutomationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigServiceFactory implements Factory<SceneAutomationApi> {
    /**
     * True from class load onward, so the constructor stores null arguments without throwing.
     */
    private static final boolean assertionsOff;
    private final ServiceModule apiModule;
    private final Provider<GsonConverterFactory2> networkProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public SceneAutomationApi get() {
        return this.provide();
    }

    public ConfigServiceFactory(ServiceModule apiModule, Provider<GsonConverterFactory2> networkProvider) {
        if (!assertionsOff && apiModule == null) {
            throw new AssertionError();
        } else {
            this.apiModule = apiModule;
            if (!assertionsOff && networkProvider == null) {
                throw new AssertionError();
            } else {
                this.networkProvider = networkProvider;
            }
        }
    }

    public SceneAutomationApi provide() {
        // The converter provider is called every time and the module method runs again on each
        // request. checkNotNull turns a null result into a NullPointerException carrying the
        // quoted message.
        return Preconditions.checkNotNull(this.apiModule.provideSceneAutomationApi(this.networkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SceneAutomationApi> create(ServiceModule apiModule, Provider<GsonConverterFactory2> networkProvider) {
        return new ConfigServiceFactory(apiModule, networkProvider);
    }
}
