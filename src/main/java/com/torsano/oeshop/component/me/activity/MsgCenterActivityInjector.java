/*
 * Gives a MsgCenterActivity its session field, an AppPreferences obtained from the single provider
 * stored at construction.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MsgCenterActivityInjector implements MembersInjector<MsgCenterActivity> {

    private final Provider<AppPreferences> apiClient;

    public MsgCenterActivityInjector(Provider<AppPreferences> apiClient) {
        assert apiClient != null;
        this.apiClient = apiClient;
    }

    public static MembersInjector<MsgCenterActivity> create(Provider<AppPreferences> apiClient) {
        return new MsgCenterActivityInjector(apiClient);
    }

    @Override
    public void injectMembers(MsgCenterActivity instance) {
        // Rejecting a null activity here means get() is never reached for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on every call, so repeated injections each fetch a value again.
        instance.session = apiClient.get();
    }
}
