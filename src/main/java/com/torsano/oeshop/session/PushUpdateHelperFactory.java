/*
 * Builds a PushUpdateHelper for Dagger from three dependencies, a Context, a MessageApi and a
 * PushDao, each drawn from its own provider. The factory stores the UserSession module and those
 * providers. Every get calls provide, which fetches all three, hands them to
 * providePushUpdateHelper and rejects a null result.
 */
package com.torsano.oeshop.session;

import android.content.Context;

import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.dao.PushDao;
import com.torsano.oeshop.common.tools.PushUpdateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushUpdateHelperFactory implements Factory<PushUpdateHelper> {
    /**
     * Always true after the static block, so the four nested null checks in the constructor never
     * throw.
     */
    private static final boolean assertionsOff;
    private final UserSession appModule;
    private final Provider<Context> contextProvider;
    /**
     * Despite its name, this field supplies the MessageApi argument, the second one passed to the
     * module.
     */
    private final Provider<MessageApi> authProvider;
    /**
     * Despite its name, this field supplies the PushDao argument, the last one passed to the
     * module.
     */
    private final Provider<PushDao> settingsProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public PushUpdateHelper get() {
        return this.provide();
    }

    public PushUpdateHelperFactory(UserSession userSession, Provider<Context> contextProvider,
                                   Provider<MessageApi> authProvider, Provider<PushDao> settingsProvider) {
        // The nesting assigns the fields in parameter order. Nulls are stored as they are and only
        // fail later, as a NullPointerException in provide.
        if (!assertionsOff && userSession == null) {
            throw new AssertionError();
        } else {
            this.appModule = userSession;
            if (!assertionsOff && contextProvider == null) {
                throw new AssertionError();
            } else {
                this.contextProvider = contextProvider;
                if (!assertionsOff && authProvider == null) {
                    throw new AssertionError();
                } else {
                    this.authProvider = authProvider;
                    if (!assertionsOff && settingsProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.settingsProvider = settingsProvider;
                    }
                }
            }
        }
    }

    public PushUpdateHelper provide() {
        // Calls the context, MessageApi and PushDao providers left to right on every request and
        // re-invokes the module without caching. A null helper makes checkNotNull throw a
        // NullPointerException carrying the quoted message.
        return Preconditions.checkNotNull(this.appModule.providePushUpdateHelper(this.contextProvider.get(), this.authProvider.get(), this.settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PushUpdateHelper> create(UserSession userSession, Provider<Context> contextProvider,
                                               Provider<MessageApi> authProvider, Provider<PushDao> settingsProvider) {
        return new PushUpdateHelperFactory(userSession, contextProvider, authProvider, settingsProvider);
    }
}
