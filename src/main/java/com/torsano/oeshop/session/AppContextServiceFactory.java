/*
 * Produces AppPreferences for Dagger by passing the Context from its provider to
 * UserSession.provideAppPreferences on every get. The result is checked for null before it is
 * returned.
 */
package com.torsano.oeshop.session;

import android.content.Context;

import com.torsano.oeshop.data.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContextServiceFactory implements Factory<AppPreferences> {
    /**
     * Always true once the class loads, so the constructor's null guards never fire and a null
     * argument is accepted silently.
     */
    private static final boolean assertionsOff;
    private final UserSession appModule;
    private final Provider<Context> contextProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public AppPreferences get() {
        return this.provide();
    }

    public AppContextServiceFactory(UserSession userSession, Provider<Context> contextProvider) {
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

    /**
     * Each call fetches the Context anew and calls the module again. If the module returns null,
     * checkNotNull throws a NullPointerException instead of handing null to the injection site.
     */
    public AppPreferences provide() {
        return Preconditions.checkNotNull(this.appModule.provideAppPreferences(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppPreferences> create(UserSession userSession, Provider<Context> contextProvider) {
        return new AppContextServiceFactory(userSession, contextProvider);
    }
}
