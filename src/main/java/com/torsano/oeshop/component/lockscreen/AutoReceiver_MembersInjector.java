/*
 * Fills the preferences field of an AutoReceiver from a Provider. create only wraps the
 * constructor, and injectMembers rejects a null target with NullPointerException before it asks
 * the provider for a value.
 */
package com.torsano.oeshop.component.lockscreen;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AutoReceiver_MembersInjector implements MembersInjector<AutoReceiver> {
    private final Provider<AppPreferences> provider;

    public AutoReceiver_MembersInjector(Provider<AppPreferences> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<AutoReceiver> create(Provider<AppPreferences> provider) {
        return new AutoReceiver_MembersInjector(provider);
    }

    @Override
    public void injectMembers(AutoReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked again on every injection, so whether receivers share one
            // preferences object depends on how the provider is bound.
            instance.lockManager = provider.get();
        }

    }
}
