/*
 * Injects a MainApi from the stored provider into the creditApi field of a MyCreditActivity.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyCreditActivityInjector implements MembersInjector<MyCreditActivity> {

    private final Provider<MainApi> userService;

    public MyCreditActivityInjector(Provider<MainApi> userService) {
        assert userService != null;
        this.userService = userService;
    }

    public static MembersInjector<MyCreditActivity> create(Provider<MainApi> userService) {
        return new MyCreditActivityInjector(userService);
    }

    @Override
    public void injectMembers(MyCreditActivity instance) {
        // The activity is checked for null before the provider is touched, so no value is fetched
        // for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider field named userService supplies creditApi, with get() called again on each
        // injection.
        instance.creditApi = userService.get();
    }
}
