/*
 * Supplies a BaseLifeTabFragment with its two dependencies. It keeps one Provider for a HomeAdApi
 * and one for AppPreferences. Each injectMembers call takes a value from each provider and writes
 * it into the fragment's adRepository and userSession fields. The static inject methods fill one
 * of those fields from a provider the caller passes in.
 */
package com.torsano.oeshop.component.main.fragment;

import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LifeTabFragmentInjector implements MembersInjector<BaseLifeTabFragment> {

    /**
     * The static block sets this to true, so the constructor's AssertionError branches are never
     * taken and each provider is stored as passed, null included.
     */
    private static final boolean assertionsDisabled;
    private final Provider<HomeAdApi> apiServiceProvider;
    private final Provider<AppPreferences> settingsStoreProvider;

    public LifeTabFragmentInjector(Provider<HomeAdApi> apiServiceProvider, Provider<AppPreferences> settingsStoreProvider) {
        boolean assertionsDisabled = LifeTabFragmentInjector.assertionsDisabled;
        if (!assertionsDisabled && apiServiceProvider == null) {
            throw new AssertionError();
        } else {
            this.apiServiceProvider = apiServiceProvider;
            if (!assertionsDisabled && settingsStoreProvider == null) {
                throw new AssertionError();
            } else {
                this.settingsStoreProvider = settingsStoreProvider;
            }
        }
    }

    public static MembersInjector<BaseLifeTabFragment> create(Provider<HomeAdApi> apiServiceProvider, Provider<AppPreferences> settingsStoreProvider) {
        return new LifeTabFragmentInjector(apiServiceProvider, settingsStoreProvider);
    }

    @Override
    public void injectMembers(BaseLifeTabFragment instance) {
        // A null fragment fails here with a clear message. Each provider is asked once per call,
        // so every injection gets whatever its provider returns at that moment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.adRepository = this.apiServiceProvider.get();
            instance.userSession = this.settingsStoreProvider.get();
        }
    }

    public static void injectApiService(BaseLifeTabFragment instance, Provider<HomeAdApi> apiServiceProvider) {
        instance.adRepository = apiServiceProvider.get();
    }

    public static void injectSettingsStore(BaseLifeTabFragment instance, Provider<AppPreferences> settingsStoreProvider) {
        instance.userSession = settingsStoreProvider.get();
    }

    static {
        assertionsDisabled = true;
    }
}
