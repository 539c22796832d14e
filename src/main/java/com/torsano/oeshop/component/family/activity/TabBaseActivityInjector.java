/*
 * Gives a TabBaseActivity a HouseDao in its helper field and AppPreferences in settings, each
 * taken from a Dagger provider that the constructor or create stores. injectActivity reads the
 * HouseDao provider first, then the preferences.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TabBaseActivityInjector implements MembersInjector {
    private final Provider<HouseDao> deviceService;
    private final Provider<AppPreferences> userSessionManager;
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        this.injectActivity((TabBaseActivity)activity);
    }

    public TabBaseActivityInjector(Provider<HouseDao> deviceService, Provider<AppPreferences> userSessionManager) {
        // The nested checks only fire when assertionsOff is false; it is fixed to true, so both
        // providers are stored without a check.
        if(!assertionsOff && deviceService == null) {
            throw new AssertionError();
        } else {
            this.deviceService = deviceService;
            if(!assertionsOff && userSessionManager == null) {
                throw new AssertionError();
            } else {
                this.userSessionManager = userSessionManager;
            }
        }
    }

    public static MembersInjector<TabBaseActivity> create(Provider<HouseDao> deviceService, Provider<AppPreferences> userSessionManager) {
        return new TabBaseActivityInjector(deviceService, userSessionManager);
    }

    public void injectActivity(TabBaseActivity activity) {
        // Null is rejected with a fixed message before any provider is used.
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // If the HouseDao provider throws, settings is not assigned, because it comes second.
            activity.helper = this.deviceService.get();
            activity.settings = this.userSessionManager.get();
        }
    }
}
