/*
 * Sets two ReleaseHouseActivity fields from providers: the AppPreferences provider, named
 * communityInfoProvider, fills userSession, and the RentHouseApi provider fills apiService. create
 * builds the injector, and injectActivity simply calls injectMembers.
 */
package com.torsano.oeshop.component.renthuose;

import com.torsano.oeshop.api.RentHouseApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReleaseHouseActivity_MembersInjector implements MembersInjector<ReleaseHouseActivity> {
    private final Provider<AppPreferences> communityInfoProvider;
    private final Provider<RentHouseApi> apiServiceProvider;

    public ReleaseHouseActivity_MembersInjector(Provider<AppPreferences> communityInfoProvider, Provider<RentHouseApi> apiServiceProvider) {
        // These asserts run only when JVM assertions are enabled. Without them, a null provider is
        // first noticed when injectMembers calls get().
        assert communityInfoProvider != null;
        this.communityInfoProvider = communityInfoProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<ReleaseHouseActivity> create(Provider<AppPreferences> communityInfoProvider, Provider<RentHouseApi> apiServiceProvider) {
        return new ReleaseHouseActivity_MembersInjector(communityInfoProvider, apiServiceProvider);
    }

    @Override
    public void injectMembers(ReleaseHouseActivity instance) {
        // A null activity fails here with a clear message rather than at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks both providers again, so whether instances are shared depends on how the
        // providers are scoped.
        instance.userSession = communityInfoProvider.get();
        instance.apiService = apiServiceProvider.get();
    }

    public void injectActivity(ReleaseHouseActivity instance) {
        injectMembers(instance);
    }
}
