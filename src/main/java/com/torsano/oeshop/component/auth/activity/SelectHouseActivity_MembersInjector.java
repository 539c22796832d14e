/*
 * Sets three fields of a SelectHouseActivity from an ApprovalApi, a RoomApi and an AppPreferences
 * provider, in the order both the constructor and create use. Each injectMembers call asks every
 * provider once.
 */
package com.torsano.oeshop.component.auth.activity;

import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SelectHouseActivity_MembersInjector implements MembersInjector<SelectHouseActivity> {

    private final Provider<ApprovalApi> apiProvider;

    private final Provider<RoomApi> houseProvider;

    private final Provider<AppPreferences> cacheProvider;

    public SelectHouseActivity_MembersInjector(Provider<ApprovalApi> apiProvider, Provider<RoomApi> houseProvider, Provider<AppPreferences> cacheProvider) {
        // These asserts check only with assertions enabled. Otherwise a null provider is stored
        // and fails at its first get().
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert houseProvider != null;
        this.houseProvider = houseProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public void injectMembers(SelectHouseActivity instance) {

        // The null check precedes all get() calls, so a null target causes no provider work.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The ApprovalApi goes into localStore, the RoomApi into roomService and the
        // AppPreferences into userSession. The names do not describe the types.
        instance.localStore = apiProvider.get();
        instance.roomService = houseProvider.get();
        instance.userSession = cacheProvider.get();
    }

    public static MembersInjector<SelectHouseActivity> create(Provider<ApprovalApi> apiProvider, Provider<RoomApi> houseProvider, Provider<AppPreferences> cacheProvider) {
        return new SelectHouseActivity_MembersInjector(apiProvider, houseProvider, cacheProvider);
    }
}
