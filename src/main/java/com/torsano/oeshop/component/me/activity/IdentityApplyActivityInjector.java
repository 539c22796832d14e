/*
 * Supplies an IdentityApplyActivity with a MainApi and an AppPreferences taken from two providers
 * fixed at construction; create only forwards its arguments to the constructor.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IdentityApplyActivityInjector implements MembersInjector<IdentityApplyActivity> {

    private final Provider<MainApi> userService;

    private final Provider<AppPreferences> apiClient;

    /**
     * Both asserts take effect only with assertions enabled, so a null provider may pass through
     * here unnoticed.
     */
    public IdentityApplyActivityInjector(Provider<MainApi> userService, Provider<AppPreferences> apiClient) {
        assert userService != null;
        this.userService = userService;
        assert apiClient != null;
        this.apiClient = apiClient;
    }

    public static MembersInjector<IdentityApplyActivity> create(Provider<MainApi> userService, Provider<AppPreferences> apiClient) {
        return new IdentityApplyActivityInjector(userService, apiClient);
    }

    @Override
    public void injectMembers(IdentityApplyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // userService fills identityApi and apiClient fills accountInfo, fetched in that order on
        // each call.
        instance.identityApi = userService.get();
        instance.accountInfo = apiClient.get();
    }
}
