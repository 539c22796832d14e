/*
 * Supplies PushNotifier to Dagger by handing the Context from its provider to
 * UserSession.providePushNotifier on each get. The returned value is null-checked before delivery.
 */
package com.torsano.oeshop.session;

import android.content.Context;

import com.torsano.oeshop.data.PushNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceServiceFactory implements Factory<PushNotifier> {
    /**
     * Constant true, so the constructor accepts null arguments without raising an AssertionError.
     */
    private static final boolean assertionsOff;
    private final UserSession appModule;
    private final Provider<Context> contextProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public PushNotifier get() {
        return this.provide();
    }

    public DeviceServiceFactory(UserSession userSession, Provider<Context> contextProvider) {
        if (!assertionsOff && userSession == null) {
            throw new AssertionError();
        } else {
            this.appModule = userSession;
            if (!assertionsOff && contextProvider == null) {
                throw new AssertionError();
            } else {
                this.contextProvider = contextProvider;
            }
        }
    }

    public PushNotifier provide() {
        // Calls the context provider and the module anew per request. A null PushNotifier makes
        // checkNotNull throw a NullPointerException with the quoted message.
        return Preconditions.checkNotNull(this.appModule.providePushNotifier(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PushNotifier> create(UserSession userSession, Provider<Context> contextProvider) {
        return new DeviceServiceFactory(userSession, contextProvider);
    }
}
