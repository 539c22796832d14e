/*
 * Sets the user field of a PayForClientActivity to the AppPreferences its stored provider returns.
 * The constructor or create stores the provider, and injectActivity reads it on each call.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PayForClientActivityInjector implements MembersInjector {
    private final Provider<AppPreferences> userSessionManager;
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        this.injectActivity((PayForClientActivity)activity);
    }

    public PayForClientActivityInjector(Provider<AppPreferences> userSessionManager) {
        // assertionsOff is true, so the null check is bypassed and any provider, null included, is
        // kept.
        if(!assertionsOff && userSessionManager == null) {
            throw new AssertionError();
        } else {
            this.userSessionManager = userSessionManager;
        }
    }

    public static MembersInjector<PayForClientActivity> create(Provider<AppPreferences> userSessionManager) {
        return new PayForClientActivityInjector(userSessionManager);
    }

    public void injectActivity(PayForClientActivity activity) {
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The value comes from get() at injection time, not from when the injector was built.
            activity.user = this.userSessionManager.get();
        }
    }
}
