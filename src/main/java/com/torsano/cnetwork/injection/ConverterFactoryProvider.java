/*
 * Dagger factory that yields the Retrofit converter factory by asking NetworkModule to build one
 * from the Gson supplied by the injected provider.
 */
package com.torsano.cnetwork.injection;

import com.google.gson.Gson;
import com.torsano.cnetwork.converter.GsonConverterFactory2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConverterFactoryProvider implements Factory<GsonConverterFactory2> {
    private final NetworkModule module;
    private final Provider<Gson> gsonProvider;

    public ConverterFactoryProvider(
            NetworkModule module,
            Provider<Gson> gsonProvider) {
        // These asserts run only when Java assertions are enabled; otherwise null arguments are
        // stored and show up on the first get().
        assert module != null;
        this.module = module;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public GsonConverterFactory2 get() {
        return provideConverterFactory();
    }

    public static Factory<GsonConverterFactory2> create(
            NetworkModule module,
            Provider<Gson> gsonProvider) {
        return new ConverterFactoryProvider(module, gsonProvider);
    }

    /**
     * Each call fetches a Gson and builds a new factory; a null result throws NullPointerException
     * with the given message.
     */
    public GsonConverterFactory2 provideConverterFactory() {
        return Preconditions.checkNotNull(
                module.createConverterFactory(gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
