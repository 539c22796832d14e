/*
 * Supplies seven dependencies to an AuthSelectAddrActivity: a HouseDao, DoorService, ApprovalApi,
 * AppPreferences, PushNotifier, RoomApi and CommunityApi, each from its own provider. The
 * constructor and create take the providers in that exact order. Every parameter type is distinct,
 * so a swapped argument is a compile error rather than a wrong injection. On each injectMembers
 * call, every provider is asked once and its value is written to the matching activity field.
 */
package com.torsano.oeshop.component.auth.activity;

import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.PushNotifier;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AuthSelectAddrActivity_MembersInjector implements MembersInjector<AuthSelectAddrActivity> {

    /**
     * The provider field names (dataSourceProvider, userProvider and so on) do not match the types
     * they hold, so go by the generic type argument.
     */
    private final Provider<HouseDao> dataSourceProvider;

    private final Provider<DoorService> userProvider;

    private final Provider<ApprovalApi> apiProvider;

    private final Provider<AppPreferences> cacheProvider;

    private final Provider<PushNotifier> settingsProvider;

    private final Provider<RoomApi> sessionProvider;

    private final Provider<CommunityApi> accountProvider;

    public AuthSelectAddrActivity_MembersInjector(Provider<HouseDao> dataSourceProvider, Provider<DoorService> userProvider, Provider<ApprovalApi> apiProvider, Provider<AppPreferences> cacheProvider, Provider<PushNotifier> settingsProvider, Provider<RoomApi> sessionProvider, Provider<CommunityApi> accountProvider) {
        // These asserts are active only with assertions enabled. Otherwise a null provider is
        // accepted here and fails when injectMembers calls get().
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
    }

    @Override
    public void injectMembers(AuthSelectAddrActivity instance) {

        // The null check comes first, so no provider is asked for a value when there is no target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Values are fetched here on every injection, not at construction. If one get() throws,
        // the fields assigned above it keep their new values and those below stay unset.
        instance.houseDao = dataSourceProvider.get();
        instance.doorService = userProvider.get();
        instance.approvalApi = apiProvider.get();
        instance.prefs = cacheProvider.get();
        instance.pushNotifier = settingsProvider.get();
        instance.roomApi = sessionProvider.get();
        instance.communityApi = accountProvider.get();
    }

    /**
     * create forwards its seven arguments unchanged, in the same order, to the constructor.
     */
    public static MembersInjector<AuthSelectAddrActivity> create(Provider<HouseDao> dataSourceProvider, Provider<DoorService> userProvider, Provider<ApprovalApi> apiProvider, Provider<AppPreferences> cacheProvider, Provider<PushNotifier> settingsProvider, Provider<RoomApi> sessionProvider, Provider<CommunityApi> accountProvider) {
        return new AuthSelectAddrActivity_MembersInjector(dataSourceProvider, userProvider, apiProvider, cacheProvider, settingsProvider, sessionProvider, accountProvider);
    }
}
