/*
 * Gives an ElevatorControlActivity its AppPreferences: the constructor or create stores the
 * provider, and injectActivity fetches from it once per call and assigns the result to the session
 * field.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ElevatorControlActivityInjector implements MembersInjector {
    private final Provider<AppPreferences> userSessionManager;
    /**
     * Fixed to true by the static block, which switches off the null check on the provider in the
     * constructor.
     */
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        // A wrong argument type fails here with ClassCastException before any field is written.
        this.injectActivity((ElevatorControlActivity)activity);
    }

    public ElevatorControlActivityInjector(Provider<AppPreferences> userSessionManager) {
        if(!assertionsOff && userSessionManager == null) {
            throw new AssertionError();
        } else {
            this.userSessionManager = userSessionManager;
        }
    }

    public static MembersInjector<ElevatorControlActivity> create(Provider<AppPreferences> userSessionManager) {
        return new ElevatorControlActivityInjector(userSessionManager);
    }

    public void injectActivity(ElevatorControlActivity activity) {
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.session = this.userSessionManager.get();
        }
    }
}
