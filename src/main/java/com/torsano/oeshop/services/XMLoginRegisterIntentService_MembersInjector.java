/*
 * Injects a CleverService from a Provider into the xmIpcApi field of an
 * XMLoginRegisterIntentService. injectMembers casts its untyped argument and hands it to
 * injectService, and create is a static factory for the constructor.
 */
package com.torsano.oeshop.services;

import com.torsano.oeshop.api.CleverService;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class XMLoginRegisterIntentService_MembersInjector implements MembersInjector {
    private final Provider<CleverService> dependencyProvider;
    /**
     * Always true, so the constructor's null check never throws.
     */
    private static final boolean assertionsDisabled = true;

    @Override
    public void injectMembers(Object instance) {
        // Any other type fails here with ClassCastException.
        this.injectService((XMLoginRegisterIntentService) instance);
    }

    public XMLoginRegisterIntentService_MembersInjector(Provider<CleverService> dependencyProvider) {
        if (!assertionsDisabled && dependencyProvider == null) {
            throw new AssertionError();
        }
        this.dependencyProvider = dependencyProvider;
    }

    public static MembersInjector<XMLoginRegisterIntentService> create(Provider<CleverService> dependencyProvider) {
        return new XMLoginRegisterIntentService_MembersInjector(dependencyProvider);
    }

    public void injectService(XMLoginRegisterIntentService instance) {
        // A null instance throws NullPointerException before the provider is asked.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.xmIpcApi = this.dependencyProvider.get();
    }
}
