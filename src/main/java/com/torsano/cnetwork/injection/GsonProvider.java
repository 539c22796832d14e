/*
 * Dagger factory that hands out the Gson built by NetworkModule, calling the module again on every
 * get().
 */
package com.torsano.cnetwork.injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {
    private final NetworkModule module;

    public GsonProvider(
            NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson();
    }

    public static Factory<Gson> create(NetworkModule module) {
        return new GsonProvider(module);
    }

    /**
     * A null from the module is turned into a NullPointerException carrying this message.
     */
    public Gson provideGson() {
        return Preconditions.checkNotNull(
                module.createGson(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
