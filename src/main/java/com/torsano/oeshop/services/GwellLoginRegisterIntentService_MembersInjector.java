/*
 * Injects a CleverService from a Provider into the apiService field of a
 * GwellLoginRegisterIntentService. The framework calls injectMembers with an untyped instance,
 * which is cast and passed to injectService, and the static create method is a factory for the
 * constructor.
 */
package com.torsano.oeshop.services;

import com.torsano.oeshop.api.CleverService;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GwellLoginRegisterIntentService_MembersInjector implements MembersInjector {
    private final Provider<CleverService> dependencyProvider;
    /**
     * Always true, so the constructor's null check never throws and a null provider is stored as
     * is.
     */
    private static final boolean assertionsDisabled = true;

    @Override
    public void injectMembers(Object instance) {
        // Any other type fails here with ClassCastException.
        this.injectService((GwellLoginRegisterIntentService) instance);
    }

    public GwellLoginRegisterIntentService_MembersInjector(Provider<CleverService> dependencyProvider) {
        if (!assertionsDisabled && dependencyProvider == null) {
            throw new AssertionError();
        }
        this.dependencyProvider = dependencyProvider;
    }

    public static MembersInjector<GwellLoginRegisterIntentService> create(Provider<CleverService> dependencyProvider) {
        return new GwellLoginRegisterIntentService_MembersInjector(dependencyProvider);
    }

    public void injectService(GwellLoginRegisterIntentService instance) {
        // A null instance throws NullPointerException before the provider is asked for a value.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.apiService = this.dependencyProvider.get();
    }
}
