/*
 * Writes an AppPreferences and a MainApi from two stored providers into a HelpCenterActivity's
 * dataManager and apiService fields each time injectMembers runs.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelpCenterActivityInjector implements MembersInjector<HelpCenterActivity> {

    private final Provider<AppPreferences> apiClient;

    private final Provider<MainApi> userService;

    /**
     * Null providers are caught here only when assertions are enabled; otherwise the failure shows
     * up at the first injection.
     */
    public HelpCenterActivityInjector(Provider<AppPreferences> apiClient, Provider<MainApi> userService) {
        assert apiClient != null;
        this.apiClient = apiClient;
        assert userService != null;
        this.userService = userService;
    }

    public static MembersInjector<HelpCenterActivity> create(Provider<AppPreferences> apiClient, Provider<MainApi> userService) {
        return new HelpCenterActivityInjector(apiClient, userService);
    }

    @Override
    public void injectMembers(HelpCenterActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // apiClient fills dataManager and userService fills apiService, in that order, so a
        // failure in the second get() leaves dataManager already assigned.
        instance.dataManager = apiClient.get();
        instance.apiService = userService.get();
    }
}
