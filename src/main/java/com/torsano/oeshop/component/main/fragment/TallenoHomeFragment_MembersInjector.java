/*
 * Injects seven dependencies into a TallenoHomeFragment: AppPreferences plus the MessageApi,
 * HomeAdApi, AreaApi, PneumoniaApi, RentHouseApi and GoodsBannerApi services. The constructor
 * takes one provider per dependency and keeps them in fields. create() is a static shortcut that
 * passes its arguments through in the same order. injectMembers() pulls one value from each
 * provider and assigns it to the matching fragment field. No value is cached here, so injecting
 * two fragments calls every provider twice.
 */
package com.torsano.oeshop.component.main.fragment;

import com.torsano.oeshop.api.AreaApi;
import com.torsano.oeshop.api.GoodsBannerApi;
import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.api.PneumoniaApi;
import com.torsano.oeshop.api.RentHouseApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Dagger members injector for TallenoHomeFragment with seven providers. Provider names do not follow
 * the types they supply, so the mapping above the assignments goes by the code.
 */
public final class TallenoHomeFragment_MembersInjector implements MembersInjector<TallenoHomeFragment> {

    private static final boolean assertionsDisabled;
    private final Provider<AppPreferences> settingsStoreProvider;
    private final Provider<MessageApi> tallenoRepositoryProvider;
    private final Provider<HomeAdApi> apiServiceProvider;
    private final Provider<AreaApi> tallenoCacheProvider;
    private final Provider<PneumoniaApi> tallenoConfigProvider;
    private final Provider<RentHouseApi> tallenoBannerProvider;
    private final Provider<GoodsBannerApi> tallenoApiProvider;

    /**
     * Each parameter has its own Provider type, so passing them in the wrong order fails to
     * compile rather than injecting the wrong service.
     */
    public TallenoHomeFragment_MembersInjector(Provider<AppPreferences> settingsStoreProvider, Provider<MessageApi> tallenoRepositoryProvider, Provider<HomeAdApi> apiServiceProvider, Provider<AreaApi> tallenoCacheProvider, Provider<PneumoniaApi> tallenoConfigProvider, Provider<RentHouseApi> tallenoBannerProvider, Provider<GoodsBannerApi> tallenoApiProvider) {
        // Copies the static flag into a local once. Because the static block sets it true, every
        // check below is skipped and even a null provider is stored, so a missing binding shows up
        // only as a NullPointerException in injectMembers.
        boolean assertionsDisabled = TallenoHomeFragment_MembersInjector.assertionsDisabled;
        if (!assertionsDisabled && settingsStoreProvider == null) {
            throw new AssertionError();
        } else {
            this.settingsStoreProvider = settingsStoreProvider;
            if (!assertionsDisabled && tallenoRepositoryProvider == null) {
                throw new AssertionError();
            } else {
                this.tallenoRepositoryProvider = tallenoRepositoryProvider;
                if (!assertionsDisabled && apiServiceProvider == null) {
                    throw new AssertionError();
                } else {
                    this.apiServiceProvider = apiServiceProvider;
                    if (!assertionsDisabled && tallenoCacheProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.tallenoCacheProvider = tallenoCacheProvider;
                        if (!assertionsDisabled && tallenoConfigProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.tallenoConfigProvider = tallenoConfigProvider;
                            if (!assertionsDisabled && tallenoBannerProvider == null) {
                                throw new AssertionError();
                            } else {
                                this.tallenoBannerProvider = tallenoBannerProvider;
                                if (!assertionsDisabled && tallenoApiProvider == null) {
                                    throw new AssertionError();
                                } else {
                                    this.tallenoApiProvider = tallenoApiProvider;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new injector on every call; it holds no shared state, so separate instances behave
     * alike.
     */
    public static MembersInjector<TallenoHomeFragment> create(Provider<AppPreferences> settingsStoreProvider, Provider<MessageApi> tallenoRepositoryProvider, Provider<HomeAdApi> apiServiceProvider, Provider<AreaApi> tallenoCacheProvider, Provider<PneumoniaApi> tallenoConfigProvider, Provider<RentHouseApi> tallenoBannerProvider, Provider<GoodsBannerApi> tallenoApiProvider) {
        return new TallenoHomeFragment_MembersInjector(settingsStoreProvider, tallenoRepositoryProvider, apiServiceProvider, tallenoCacheProvider, tallenoConfigProvider, tallenoBannerProvider, tallenoApiProvider);
    }

    @Override
    public void injectMembers(TallenoHomeFragment instance) {
        // A null fragment is rejected here, so a null argument triggers no provider get() at all.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // settings comes from settingsStoreProvider, messageApi from tallenoRepositoryProvider,
            // mainAdvertApi from apiServiceProvider, smartHomeApi from tallenoCacheProvider,
            // pneumoniaApi from tallenoConfigProvider, rentHouseApi from tallenoBannerProvider and
            // bannerAdApi from tallenoApiProvider.
            instance.settings = this.settingsStoreProvider.get();
            instance.messageApi = this.tallenoRepositoryProvider.get();
            instance.mainAdvertApi = this.apiServiceProvider.get();
            instance.smartHomeApi = this.tallenoCacheProvider.get();
            instance.pneumoniaApi = this.tallenoConfigProvider.get();
            instance.rentHouseApi = this.tallenoBannerProvider.get();
            // Assignments run top to bottom, so if one provider's get() throws, the fields above
            // it are already set and the rest keep their old values.
            instance.bannerAdApi = this.tallenoApiProvider.get();
        }
    }

    static {
        // Set here, before any constructor can run, because class initialisation completes before
        // the first instance is made.
        assertionsDisabled = true;
    }
}
