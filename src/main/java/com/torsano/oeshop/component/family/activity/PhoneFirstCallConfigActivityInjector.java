/*
 * Gives a PhoneFirstCallConfigActivity its AppPreferences in the user field. The provider passed
 * to the constructor or create is kept, and injectActivity fetches from it each time it is called.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PhoneFirstCallConfigActivityInjector implements MembersInjector {
    private final Provider<AppPreferences> userSessionManager;
    /**
     * Fixed to true in the static block; it gates the constructor's null test.
     */
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        // Any object that is not a PhoneFirstCallConfigActivity throws ClassCastException on this
        // cast.
        this.injectActivity((PhoneFirstCallConfigActivity)activity);
    }

    public PhoneFirstCallConfigActivityInjector(Provider<AppPreferences> userSessionManager) {
        if(!assertionsOff && userSessionManager == null) {
            throw new AssertionError();
        } else {
            this.userSessionManager = userSessionManager;
        }
    }

    public static MembersInjector<PhoneFirstCallConfigActivity> create(Provider<AppPreferences> userSessionManager) {
        return new PhoneFirstCallConfigActivityInjector(userSessionManager);
    }

    public void injectActivity(PhoneFirstCallConfigActivity activity) {
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.user = this.userSessionManager.get();
        }
    }
}
