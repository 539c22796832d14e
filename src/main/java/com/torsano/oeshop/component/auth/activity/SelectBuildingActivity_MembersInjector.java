/*
 * Sets three fields of a SelectBuildingActivity from a RoomApi, an ApprovalApi and an
 * AppPreferences provider, kept in that order by both the constructor and create. Each
 * injectMembers call reads every provider once.
 */
package com.torsano.oeshop.component.auth.activity;

import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SelectBuildingActivity_MembersInjector implements MembersInjector<SelectBuildingActivity> {

    private final Provider<RoomApi> buildingProvider;

    private final Provider<ApprovalApi> apiProvider;

    private final Provider<AppPreferences> cacheProvider;

    public SelectBuildingActivity_MembersInjector(Provider<RoomApi> buildingProvider, Provider<ApprovalApi> apiProvider, Provider<AppPreferences> cacheProvider) {
        // These asserts run only with assertions enabled. Without them, a null provider is only
        // noticed when injectMembers calls get().
        assert buildingProvider != null;
        this.buildingProvider = buildingProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public void injectMembers(SelectBuildingActivity instance) {

        // Null is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The RoomApi goes into api, the ApprovalApi into appService and the AppPreferences into
        // userSession. Field names do not reflect the types.
        instance.api = buildingProvider.get();
        instance.appService = apiProvider.get();
        instance.userSession = cacheProvider.get();
    }

    public static MembersInjector<SelectBuildingActivity> create(Provider<RoomApi> buildingProvider, Provider<ApprovalApi> apiProvider, Provider<AppPreferences> cacheProvider) {
        return new SelectBuildingActivity_MembersInjector(buildingProvider, apiProvider, cacheProvider);
    }
}
