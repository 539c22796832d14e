/*
 * Dagger factory for DeviceBindApi: each get() obtains an OkHttpClient and a GsonConverterFactory2
 * from their providers and passes both to ServiceModule.provideDeviceBindApi, returning the built
 * object. Nothing is cached here, so two get() calls mean two module calls and two requests to
 * each provider; create is a static shortcut for the constructor.
 */
package com.torsano.oeshop.session;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.api.DeviceBindApi;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceBindServiceFactory implements Factory<DeviceBindApi> {
    private static final boolean $assertionsDisabled;
    private final ServiceModule appModule;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<GsonConverterFactory2> networkProvider;

    static {
        // With this flag fixed at true, the constructor's null checks never run, so a null module
        // or provider is stored as given and only fails with a NullPointerException when get()
        // uses it.
        $assertionsDisabled = true;
    }

    public DeviceBindServiceFactory(ServiceModule appModule, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory2> networkProvider) {
        if (!$assertionsDisabled && appModule == null) {
            throw new AssertionError();
        } else {
            this.appModule = appModule;
            if (!$assertionsDisabled && okHttpClientProvider == null) {
                throw new AssertionError();
            } else {
                this.okHttpClientProvider = okHttpClientProvider;
                if (!$assertionsDisabled && networkProvider == null) {
                    throw new AssertionError();
                } else {
                    this.networkProvider = networkProvider;
                }
            }
        }
    }

    @Override
    public DeviceBindApi get() {

        ServiceModule module = this.appModule;
        OkHttpClient client = this.okHttpClientProvider.get();
        GsonConverterFactory2 converterFactory = this.networkProvider.get();

        // A null from the module is turned into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideDeviceBindApi(client, converterFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeviceBindApi> create(ServiceModule appModule,
                                              Provider<OkHttpClient> okHttpClientProvider,
                                              Provider<GsonConverterFactory2> networkProvider) {
        return new DeviceBindServiceFactory(appModule, okHttpClientProvider, networkProvider);
    }
}
