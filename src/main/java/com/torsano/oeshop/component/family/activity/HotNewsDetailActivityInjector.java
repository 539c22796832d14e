/*
 * Injects AppPreferences and a HeadlineApi into a HotNewsDetailActivity. Two providers are stored
 * at construction, and injectActivity pulls one value from each, session data first and then the
 * API.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.api.HeadlineApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotNewsDetailActivityInjector implements MembersInjector {
    private final Provider<AppPreferences> userSessionManager;
    private final Provider<HeadlineApi> hotNewsService;
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        this.injectActivity((HotNewsDetailActivity)activity);
    }

    public HotNewsDetailActivityInjector(Provider<AppPreferences> userSessionManager, Provider<HeadlineApi> hotNewsService) {
        // Only a false assertionsOff would make a null provider throw AssertionError here; the
        // static block sets it to true.
        if(!assertionsOff && userSessionManager == null) {
            throw new AssertionError();
        } else {
            this.userSessionManager = userSessionManager;
            if(!assertionsOff && hotNewsService == null) {
                throw new AssertionError();
            } else {
                this.hotNewsService = hotNewsService;
            }
        }
    }

    public static MembersInjector<HotNewsDetailActivity> create(Provider<AppPreferences> userSessionManager, Provider<HeadlineApi> hotNewsService) {
        return new HotNewsDetailActivityInjector(userSessionManager, hotNewsService);
    }

    public void injectActivity(HotNewsDetailActivity activity) {
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // userAccount is assigned before hotNewsApi, so it is already set if the HeadlineApi
            // provider throws.
            activity.userAccount = this.userSessionManager.get();
            activity.hotNewsApi = this.hotNewsService.get();
        }
    }
}
