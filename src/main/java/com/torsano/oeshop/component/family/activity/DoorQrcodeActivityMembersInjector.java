/*
 * Dagger members injector that fills four fields of a DoorQrcodeActivity. The constructor, reached
 * directly or through create, stores one Provider per dependency. injectMembers rejects a null
 * target, then calls get on each provider and writes the result: AppPreferences to userSession,
 * HouseDao to dataStore, ElevatorApi to floorApi and DoorService to authApi.
 */
package com.torsano.oeshop.component.family.activity;

import javax.inject.Provider;

import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.ElevatorApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

public final class DoorQrcodeActivityMembersInjector implements MembersInjector<DoorQrcodeActivity> {
    private final Provider<AppPreferences> userInfoProvider;
    private final Provider<HouseDao> apiProvider;
    private final Provider<ElevatorApi> visitorApiProvider;
    private final Provider<DoorService> qrcodeApiProvider;

    public DoorQrcodeActivityMembersInjector(Provider<AppPreferences> userInfoProvider, Provider<HouseDao> apiProvider, Provider<ElevatorApi> visitorApiProvider, Provider<DoorService> qrcodeApiProvider) { super();

        // With assertions disabled these checks do nothing, so a null provider is only noticed
        // when injectMembers calls get on it.
        assert userInfoProvider != null;
        this.userInfoProvider = userInfoProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert visitorApiProvider != null;
        this.visitorApiProvider = visitorApiProvider;
        assert qrcodeApiProvider != null;
        this.qrcodeApiProvider = qrcodeApiProvider;
    }

    public static MembersInjector<DoorQrcodeActivity> create(Provider<AppPreferences> userInfoProvider, Provider<HouseDao> apiProvider, Provider<ElevatorApi> visitorApiProvider, Provider<DoorService> qrcodeApiProvider)
    {
        return new DoorQrcodeActivityMembersInjector(userInfoProvider, apiProvider, visitorApiProvider, qrcodeApiProvider);
    }

    @Override
    public void injectMembers(DoorQrcodeActivity instance) {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned one after another in this order, so a get call that throws leaves
        // the fields after it unassigned.
        instance.userSession = userInfoProvider.get();
        instance.dataStore = apiProvider.get();
        instance.floorApi = visitorApiProvider.get();
        instance.authApi = qrcodeApiProvider.get();
    }
}
