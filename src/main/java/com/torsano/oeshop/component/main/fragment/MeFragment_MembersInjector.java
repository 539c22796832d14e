/*
 * Keeps the two providers passed to create or to the constructor. On each injectMembers call it
 * fetches one value from each provider and assigns it to the fragment. Nothing is cached here, so
 * whether two fragments share an object depends on the providers.
 */
package com.torsano.oeshop.component.main.fragment;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Dagger members injector for MeFragment. userManager comes from settingsStoreProvider and
 * apiService from profileRepositoryProvider.
 */
public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {

    /**
     * Set to true in the static block, so the provider null checks in the constructor are skipped.
     */
    private static final boolean assertionsDisabled;
    private final Provider<AppPreferences> settingsStoreProvider;
    private final Provider<MainApi> profileRepositoryProvider;

    public MeFragment_MembersInjector(Provider<AppPreferences> settingsStoreProvider, Provider<MainApi> profileRepositoryProvider) {
        // The static flag is copied to a local. Because it is true, both conditions below are
        // false, so the providers are stored even when null.
        boolean assertionsDisabled = MeFragment_MembersInjector.assertionsDisabled;
        if (!assertionsDisabled && settingsStoreProvider == null) {
            throw new AssertionError();
        } else {
            this.settingsStoreProvider = settingsStoreProvider;
            if (!assertionsDisabled && profileRepositoryProvider == null) {
                throw new AssertionError();
            } else {
                this.profileRepositoryProvider = profileRepositoryProvider;
            }
        }
    }

    /**
     * Only forwards to the constructor, with the arguments in the same order.
     */
    public static MembersInjector<MeFragment> create(Provider<AppPreferences> settingsStoreProvider, Provider<MainApi> profileRepositoryProvider) {
        return new MeFragment_MembersInjector(settingsStoreProvider, profileRepositoryProvider);
    }

    @Override
    public void injectMembers(MeFragment instance) {
        // Injecting into null always throws.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The fields are filled in this order; if the first get() throws, apiService is left
            // unset.
            instance.userManager = this.settingsStoreProvider.get();
            instance.apiService = this.profileRepositoryProvider.get();
        }
    }

    static {
        assertionsDisabled = true;
    }
}
