package com.torsano.oeshop.session;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the local stores that DaoHelper builds. It holds no built instance, so each
 * get() asks DaoHelper again.
 */
public final class DaoHelperFactory<T> implements Factory<T> {
    private final DaoHelper module;
    private final Provider<Context> contextProvider;
    private final Class<T> type;

    public DaoHelperFactory(DaoHelper module, Provider<Context> contextProvider, Class<T> type) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.type = type;
    }

    @Override
    public T get() {
        return Preconditions.checkNotNull(module.provide(type, contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static <T> Factory<T> create(DaoHelper module, Provider<Context> contextProvider, Class<T> type) {
        return new DaoHelperFactory<>(module, contextProvider, type);
    }
}
