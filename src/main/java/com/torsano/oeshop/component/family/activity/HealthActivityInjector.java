/*
 * Supplies a HealthActivity with its MainApi: the provider passed to the constructor or create is
 * kept, and each injectActivity call takes one value from it and stores it in healthApi.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.api.MainApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HealthActivityInjector implements MembersInjector {
    private final Provider<MainApi> healthService;
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        this.injectActivity((HealthActivity)activity);
    }

    public HealthActivityInjector(Provider<MainApi> healthService) {
        if(!assertionsOff && healthService == null) {
            throw new AssertionError();
        } else {
            this.healthService = healthService;
        }
    }

    public static MembersInjector<HealthActivity> create(Provider<MainApi> healthService) {
        return new HealthActivityInjector(healthService);
    }

    public void injectActivity(HealthActivity activity) {
        // A null activity is rejected before the provider is touched, so get() is not called for
        // it.
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.healthApi = this.healthService.get();
        }
    }
}
