/*
 * Dagger members injector for EditVisitorRegistrationActivity. It keeps three providers, taken by
 * create or the constructor. injectMembers fills visitorService from the VisitorApi provider,
 * faceService from the FaceApi2 provider and userSession from the AppPreferences provider.
 */
package com.torsano.oeshop.component.family.activity;

import javax.inject.Provider;

import com.torsano.oeshop.api.FaceApi2;
import com.torsano.oeshop.api.VisitorApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

public final class EditVisitorRegistrationActivityMembersInjector implements MembersInjector<EditVisitorRegistrationActivity> {
    private final Provider<VisitorApi> visitorRegistrationApiProvider;
    private final Provider<FaceApi2> unitElementApiProvider;
    private final Provider<AppPreferences> userInfoProvider;

    public EditVisitorRegistrationActivityMembersInjector(Provider<VisitorApi> visitorRegistrationApiProvider, Provider<FaceApi2> unitElementApiProvider, Provider<AppPreferences> userInfoProvider) {
        // The asserts only run with assertions enabled; without them a null provider is stored and
        // fails when injectMembers first calls get on it.
        assert visitorRegistrationApiProvider != null;
        this.visitorRegistrationApiProvider = visitorRegistrationApiProvider;
        assert unitElementApiProvider != null;
        this.unitElementApiProvider = unitElementApiProvider;
        assert userInfoProvider != null;
        this.userInfoProvider = userInfoProvider;
    }

    public static MembersInjector<EditVisitorRegistrationActivity> create(Provider<VisitorApi> visitorRegistrationApiProvider, Provider<FaceApi2> unitElementApiProvider, Provider<AppPreferences> userInfoProvider) {
        return new EditVisitorRegistrationActivityMembersInjector(visitorRegistrationApiProvider, unitElementApiProvider, userInfoProvider);
    }

    @Override
    public void injectMembers(EditVisitorRegistrationActivity instance) {
        // A null target throws here before any provider is touched, so nothing is injected for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Values come from get on each injection, not from when this injector was built.
        instance.visitorService = visitorRegistrationApiProvider.get();
        instance.faceService = unitElementApiProvider.get();
        instance.userSession = userInfoProvider.get();
    }
}
