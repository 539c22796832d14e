/*
 * Sets the two injected fields of PushNotifier from their providers. The static create method only
 * calls the constructor. Because assertionsOff is always true, the constructor's null checks never
 * throw. injectMembers rejects a null instance with NullPointerException, then takes one value
 * from each provider per call.
 */
package com.torsano.oeshop.data;

import com.torsano.oeshop.api.ButlerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotifierMembersInjector implements MembersInjector<PushNotifier> {
    private final Provider<AppPreferences> sessionProvider;
    private final Provider<ButlerService> configApiProvider;

    private static final boolean assertionsOff = true;

    public PushNotifierMembersInjector(
            Provider<AppPreferences> sessionProvider,
            Provider<ButlerService> configApiProvider
    ) {
        if (!assertionsOff && sessionProvider == null) {
            throw new AssertionError();
        }
        this.sessionProvider = sessionProvider;
        if (!assertionsOff && configApiProvider == null) {
            throw new AssertionError();
        }
        this.configApiProvider = configApiProvider;
    }

    public static MembersInjector<PushNotifier> create(
            Provider<AppPreferences> sessionProvider,
            Provider<ButlerService> configApiProvider) {
        return new PushNotifierMembersInjector(sessionProvider, configApiProvider);
    }

    @Override
    public void injectMembers(PushNotifier instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks each provider again, so whether instances are shared depends on the
        // providers.
        instance.session = sessionProvider.get();
        instance.configApi = configApiProvider.get();
    }
}
