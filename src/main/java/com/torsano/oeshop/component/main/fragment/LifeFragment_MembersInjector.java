/*
 * Fills the four injected fields of a LifeFragment from four Dagger providers. The constructor
 * stores the providers, create() is a static route to the same constructor, and injectMembers()
 * later calls get() on each provider and writes the result into the fragment. The provider names
 * do not match what they supply: settingsStoreProvider gives AppPreferences, apiServiceProvider
 * gives HomeAdApi, homeRepositoryProvider gives GoodsApi and shopRepositoryProvider gives
 * ProductApi.
 */
package com.torsano.oeshop.component.main.fragment;

import com.torsano.oeshop.api.GoodsApi;
import com.torsano.oeshop.api.ProductApi;
import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LifeFragment_MembersInjector implements MembersInjector<LifeFragment> {

    private static final boolean assertionsDisabled;
    private final Provider<AppPreferences> settingsStoreProvider;
    private final Provider<HomeAdApi> apiServiceProvider;
    private final Provider<GoodsApi> homeRepositoryProvider;
    private final Provider<ProductApi> shopRepositoryProvider;

    public LifeFragment_MembersInjector(Provider<AppPreferences> settingsStoreProvider, Provider<HomeAdApi> apiServiceProvider, Provider<GoodsApi> homeRepositoryProvider, Provider<ProductApi> shopRepositoryProvider) {
        // The static block sets assertionsDisabled to true, so none of these null checks throws. A
        // null provider is stored and fails only when injectMembers calls get() on it.
        boolean assertionsDisabled = LifeFragment_MembersInjector.assertionsDisabled;
        if (!assertionsDisabled && settingsStoreProvider == null) {
            throw new AssertionError();
        } else {
            this.settingsStoreProvider = settingsStoreProvider;
            if (!assertionsDisabled && apiServiceProvider == null) {
                throw new AssertionError();
            } else {
                this.apiServiceProvider = apiServiceProvider;
                if (!assertionsDisabled && homeRepositoryProvider == null) {
                    throw new AssertionError();
                } else {
                    this.homeRepositoryProvider = homeRepositoryProvider;
                    if (!assertionsDisabled && shopRepositoryProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.shopRepositoryProvider = shopRepositoryProvider;
                    }
                }
            }
        }
    }

    public static MembersInjector<LifeFragment> create(Provider<AppPreferences> settingsStoreProvider, Provider<HomeAdApi> apiServiceProvider, Provider<GoodsApi> homeRepositoryProvider, Provider<ProductApi> shopRepositoryProvider) {
        return new LifeFragment_MembersInjector(settingsStoreProvider, apiServiceProvider, homeRepositoryProvider, shopRepositoryProvider);
    }

    @Override
    public void injectMembers(LifeFragment instance) {
        // A null fragment is refused before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each get() runs at injection time, so the fragment receives whatever instance each
            // provider hands out at that moment, in this order.
            instance.locationStore = this.settingsStoreProvider.get();
            instance.moduleApi = this.apiServiceProvider.get();
            instance.categoryApi = this.homeRepositoryProvider.get();
            instance.cartApi = this.shopRepositoryProvider.get();
        }
    }

    static {
        assertionsDisabled = true;
    }
}
