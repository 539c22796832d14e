/*
 * Injects a single MainApi, obtained from the stored provider, into the apiService field of an
 * IdCheckActivity.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IdCheckActivityInjector implements MembersInjector<IdCheckActivity> {

    private final Provider<MainApi> userService;

    public IdCheckActivityInjector(Provider<MainApi> userService) {
        assert userService != null;
        this.userService = userService;
    }

    public static MembersInjector<IdCheckActivity> create(Provider<MainApi> userService) {
        return new IdCheckActivityInjector(userService);
    }

    @Override
    public void injectMembers(IdCheckActivity instance) {
        // The null check happens before the provider is called, so a null activity triggers no
        // get().
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is consulted on every injection rather than once at construction.
        instance.apiService = userService.get();
    }
}
