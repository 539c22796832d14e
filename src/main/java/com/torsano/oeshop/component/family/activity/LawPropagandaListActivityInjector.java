/*
 * Gives a LawPropagandaListActivity its AppPreferences and LawPropagandaApi. The constructor keeps
 * both providers, and injectActivity calls get() on each for every activity it is given. create is
 * a typed factory around the constructor: it returns MembersInjector<LawPropagandaListActivity>,
 * while the class itself implements the raw interface.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.api.LawPropagandaApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LawPropagandaListActivityInjector implements MembersInjector {
    private final Provider<AppPreferences> userSessionManager;
    private final Provider<LawPropagandaApi> lawPropagandaService;
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        // injectMembers is the MembersInjector entry point; it only casts and delegates to
        // injectActivity.
        this.injectActivity((LawPropagandaListActivity)activity);
    }

    public LawPropagandaListActivityInjector(Provider<AppPreferences> userSessionManager, Provider<LawPropagandaApi> lawPropagandaService) {
        // With assertionsOff fixed to true the null check does not run, so the provider is stored
        // whether or not it is null.
        if(!assertionsOff && userSessionManager == null) {
            throw new AssertionError();
        } else {
            this.userSessionManager = userSessionManager;
            if(!assertionsOff && lawPropagandaService == null) {
                throw new AssertionError();
            } else {
                this.lawPropagandaService = lawPropagandaService;
            }
        }
    }

    public static MembersInjector<LawPropagandaListActivity> create(Provider<AppPreferences> userSessionManager, Provider<LawPropagandaApi> lawPropagandaService) {
        return new LawPropagandaListActivityInjector(userSessionManager, lawPropagandaService);
    }

    public void injectActivity(LawPropagandaListActivity activity) {
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Order matters only on failure: preferences is already set if the api provider
            // throws.
            activity.preferences = this.userSessionManager.get();
            activity.api = this.lawPropagandaService.get();
        }
    }
}
