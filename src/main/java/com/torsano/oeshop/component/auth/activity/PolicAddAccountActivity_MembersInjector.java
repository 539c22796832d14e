/*
 * Sets the doorService, approvalApi and appPreferences fields of a PolicAddAccountActivity from a
 * DoorService, an ApprovalApi and an AppPreferences provider. The constructor stores the
 * providers, create wraps the constructor, and injectMembers reads each provider once per call.
 */
package com.torsano.oeshop.component.auth.activity;

import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PolicAddAccountActivity_MembersInjector implements MembersInjector<PolicAddAccountActivity> {

    private final Provider<DoorService> userProvider;

    private final Provider<ApprovalApi> apiProvider;

    private final Provider<AppPreferences> cacheProvider;

    public PolicAddAccountActivity_MembersInjector(Provider<DoorService> userProvider, Provider<ApprovalApi> apiProvider, Provider<AppPreferences> cacheProvider) {
        // These asserts run only with assertions enabled, so a null provider may otherwise get
        // through to injectMembers.
        assert userProvider != null;
        this.userProvider = userProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public void injectMembers(PolicAddAccountActivity instance) {

        // A null activity throws before any get() runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Each get() runs at injection time. A provider that throws stops the method there,
        // leaving later fields unset.
        instance.doorService = userProvider.get();
        instance.approvalApi = apiProvider.get();
        instance.appPreferences = cacheProvider.get();
    }

    public static MembersInjector<PolicAddAccountActivity> create(Provider<DoorService> userProvider, Provider<ApprovalApi> apiProvider, Provider<AppPreferences> cacheProvider) {
        return new PolicAddAccountActivity_MembersInjector(userProvider, apiProvider, cacheProvider);
    }
}
