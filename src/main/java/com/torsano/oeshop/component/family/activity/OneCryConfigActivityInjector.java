/*
 * Supplies a OneCryConfigActivity's session field from an AppPreferences provider. The constructor
 * or create keeps the provider, and injectActivity fetches from it on each call.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OneCryConfigActivityInjector implements MembersInjector {
    private final Provider<AppPreferences> userSessionManager;
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        // Casting the raw Object throws ClassCastException for any other type.
        this.injectActivity((OneCryConfigActivity)activity);
    }

    public OneCryConfigActivityInjector(Provider<AppPreferences> userSessionManager) {
        // Because assertionsOff is true the && short-circuits, so a null provider is accepted here
        // and fails only at get().
        if(!assertionsOff && userSessionManager == null) {
            throw new AssertionError();
        } else {
            this.userSessionManager = userSessionManager;
        }
    }

    public static MembersInjector<OneCryConfigActivity> create(Provider<AppPreferences> userSessionManager) {
        return new OneCryConfigActivityInjector(userSessionManager);
    }

    public void injectActivity(OneCryConfigActivity activity) {
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.session = this.userSessionManager.get();
        }
    }
}
