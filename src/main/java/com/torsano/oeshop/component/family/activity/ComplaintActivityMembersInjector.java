/*
 * Copies three dependencies into a ComplaintActivity's fields for Dagger: create or the
 * constructor keeps one Provider per dependency, and injectMembers asks each for a value and
 * assigns it. apiProvider feeds helper with a HouseDao, userInfoProvider feeds settings with
 * AppPreferences, and unitElementApiProvider feeds unitApi with an ApprovalApi.
 */
package com.torsano.oeshop.component.family.activity;

import javax.inject.Provider;

import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

public final class ComplaintActivityMembersInjector implements MembersInjector<ComplaintActivity> {
    private final Provider<HouseDao> apiProvider;
    private final Provider<AppPreferences> userInfoProvider;
    private final Provider<ApprovalApi> unitElementApiProvider;

    public ComplaintActivityMembersInjector(
            Provider<HouseDao> apiProvider,
            Provider<AppPreferences> userInfoProvider,
            Provider<ApprovalApi> unitElementApiProvider) {
        // These asserts reject a null provider only when the JVM runs with assertions enabled;
        // otherwise a null provider is stored and fails later, on its get call in injectMembers.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert userInfoProvider != null;
        this.userInfoProvider = userInfoProvider;
        assert unitElementApiProvider != null;
        this.unitElementApiProvider = unitElementApiProvider;
    }

    public static MembersInjector<ComplaintActivity> create(
            Provider<HouseDao> apiProvider,
            Provider<AppPreferences> userInfoProvider,
            Provider<ApprovalApi> unitElementApiProvider) {
        return new ComplaintActivityMembersInjector(
                apiProvider, userInfoProvider, unitElementApiProvider);
    }

    @Override
    public void injectMembers(ComplaintActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every injection, so what the activity receives depends on how each
        // provider is bound.
        instance.helper = apiProvider.get();
        instance.settings = userInfoProvider.get();
        instance.unitApi = unitElementApiProvider.get();
    }
}
