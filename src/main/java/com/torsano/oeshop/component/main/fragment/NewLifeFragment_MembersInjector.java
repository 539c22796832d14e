/*
 * Fills three fields of a NewLifeFragment from two Dagger providers: AppPreferences goes into
 * settingsStore, and HomeAdApi goes into both apiService and adService. injectMembers() reads the
 * providers each time it runs, so it has to be called after construction and before those fields
 * are used.
 */
package com.torsano.oeshop.component.main.fragment;

import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewLifeFragment_MembersInjector implements MembersInjector<NewLifeFragment> {
    private static final boolean assertionsDisabled;
    private final Provider<HomeAdApi> apiServiceProvider;
    private final Provider<AppPreferences> settingsStoreProvider;
    public NewLifeFragment_MembersInjector(Provider<HomeAdApi> apiServiceProvider,Provider<AppPreferences> settingsStoreProvider) {
        // assertionsDisabled is true, so these checks never throw and a null provider is kept.
        if (!assertionsDisabled && apiServiceProvider == null) {
            throw new AssertionError();
        } else {
            this.apiServiceProvider = apiServiceProvider;
        }
        if (!assertionsDisabled && settingsStoreProvider == null) {
            throw new AssertionError();
        } else {
            this.settingsStoreProvider = settingsStoreProvider;
        }
    }

    public static MembersInjector<NewLifeFragment> create(Provider<HomeAdApi> apiServiceProvider, Provider<AppPreferences> settingsStoreProvider) {
        return new NewLifeFragment_MembersInjector(apiServiceProvider,settingsStoreProvider);
    }

    @Override
    public void injectMembers(NewLifeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.apiService = this.apiServiceProvider.get();
            instance.settingsStore=this.settingsStoreProvider.get();
            // This is a second get() on the same provider, so adService and apiService share one
            // instance only if that provider returns the same object each time.
            instance.adService=this.apiServiceProvider.get();
        }
    }

    static {
        assertionsDisabled = true;
    }
}
