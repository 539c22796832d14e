/*
 * Assigns a MonitorCameraActivity's mPrefs field from an AppPreferences provider kept by the
 * constructor; injectActivity reads the provider each time it runs.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MonitorCameraActivityInjector implements MembersInjector {
    private final Provider<AppPreferences> userSessionManager;
    /**
     * Set to true in the static block, which disables the constructor's null check.
     */
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        this.injectActivity((MonitorCameraActivity)activity);
    }

    public MonitorCameraActivityInjector(Provider<AppPreferences> userSessionManager) {
        if(!assertionsOff && userSessionManager == null) {
            throw new AssertionError();
        } else {
            this.userSessionManager = userSessionManager;
        }
    }

    /**
     * Returns the injector typed for MonitorCameraActivity, while the class itself implements the
     * raw interface.
     */
    public static MembersInjector<MonitorCameraActivity> create(Provider<AppPreferences> userSessionManager) {
        return new MonitorCameraActivityInjector(userSessionManager);
    }

    public void injectActivity(MonitorCameraActivity activity) {
        // Null is rejected up front, so no provider value is fetched for it.
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.mPrefs = this.userSessionManager.get();
        }
    }
}
