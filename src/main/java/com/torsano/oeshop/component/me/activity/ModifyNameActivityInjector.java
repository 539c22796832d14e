/*
 * Assigns a MainApi from the stored provider to the userApi field of a ModifyNameActivity on each
 * injectMembers call.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModifyNameActivityInjector implements MembersInjector<ModifyNameActivity> {

    private final Provider<MainApi> userService;

    public ModifyNameActivityInjector(Provider<MainApi> userService) {
        assert userService != null;
        this.userService = userService;
    }

    public static MembersInjector<ModifyNameActivity> create(Provider<MainApi> userService) {
        return new ModifyNameActivityInjector(userService);
    }

    @Override
    public void injectMembers(ModifyNameActivity instance) {
        // The null check comes first, so the provider is never called for a null activity.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider field named userService supplies the activity field named userApi.
        instance.userApi = userService.get();
    }
}
