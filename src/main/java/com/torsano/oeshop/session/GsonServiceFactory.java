/*
 * Provides NativeComponent for Dagger by passing a Gson obtained from its provider to
 * UserSession.provideNativeComponent. Each get goes through provide, and a null outcome is
 * rejected.
 */
package com.torsano.oeshop.session;

import com.google.gson.Gson;

import com.torsano.oeshop.reactnative.net.NativeComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonServiceFactory implements Factory<NativeComponent>  {
    /**
     * Always true, so the null guards in the constructor are inert and null inputs are stored
     * unchanged.
     */
    private static final boolean assertionsOff;
    private final UserSession appModule;
    private final Provider<Gson> gsonProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public NativeComponent get() {
        return this.provide();
    }

    public GsonServiceFactory(UserSession userSession, Provider<Gson> gsonProvider) {
        if(!assertionsOff && userSession == null) {
            throw new AssertionError();
        } else {
            this.appModule = userSession;
            if(!assertionsOff && gsonProvider == null) {
                throw new AssertionError();
            } else {
                this.gsonProvider = gsonProvider;
            }
        }
    }

    public NativeComponent provide() {
        // No instance is retained: every call pulls a Gson from the provider and calls the module
        // again. A null result produces a NullPointerException via checkNotNull.
        return Preconditions.checkNotNull(this.appModule.provideNativeComponent(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NativeComponent> create(UserSession userSession, Provider<Gson> gsonProvider) {
        return new GsonServiceFactory(userSession, gsonProvider);
    }
}
