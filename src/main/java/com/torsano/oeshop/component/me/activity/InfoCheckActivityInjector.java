/*
 * Fills the userApi and session fields of an InfoCheckActivity from a MainApi provider and an
 * AppPreferences provider held since construction.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InfoCheckActivityInjector implements MembersInjector<InfoCheckActivity> {

    private final Provider<MainApi> userService;

    private final Provider<AppPreferences> apiClient;

    /**
     * The providers are stored as given; the asserts guard against null only when the JVM runs
     * with assertions enabled.
     */
    public InfoCheckActivityInjector(Provider<MainApi> userService, Provider<AppPreferences> apiClient) {
        assert userService != null;
        this.userService = userService;
        assert apiClient != null;
        this.apiClient = apiClient;
    }

    public static MembersInjector<InfoCheckActivity> create(Provider<MainApi> userService, Provider<AppPreferences> apiClient) {
        return new InfoCheckActivityInjector(userService, apiClient);
    }

    @Override
    public void injectMembers(InfoCheckActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The MainApi from userService goes into userApi and the AppPreferences from apiClient
        // into session, with get() called afresh on each injection.
        instance.userApi = userService.get();
        instance.session = apiClient.get();
    }
}
