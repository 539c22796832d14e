/*
 * Injects AppPreferences and a HouseDao into an OpenVideoActivity through two Dagger providers;
 * injectActivity fetches them in that order and writes the user and houseService fields.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OpenVideoActivityInjector implements MembersInjector {
    private final Provider<AppPreferences> userSessionManager;
    private final Provider<HouseDao> deviceService;
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        this.injectActivity((OpenVideoActivity)activity);
    }

    public OpenVideoActivityInjector(Provider<AppPreferences> userSessionManager, Provider<HouseDao> deviceService) {
        // Each check throws AssertionError only if assertionsOff were false; because it is true,
        // both providers are stored without a check.
        if(!assertionsOff && userSessionManager == null) {
            throw new AssertionError();
        } else {
            this.userSessionManager = userSessionManager;
            if(!assertionsOff && deviceService == null) {
                throw new AssertionError();
            } else {
                this.deviceService = deviceService;
            }
        }
    }

    public static MembersInjector<OpenVideoActivity> create(Provider<AppPreferences> userSessionManager, Provider<HouseDao> deviceService) {
        return new OpenVideoActivityInjector(userSessionManager, deviceService);
    }

    public void injectActivity(OpenVideoActivity activity) {
        // A null activity stops injection before any provider is called.
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The HouseDao lands in houseService, so match fields by type, not by name, when
            // changing this mapping.
            activity.user = this.userSessionManager.get();
            activity.houseService = this.deviceService.get();
        }
    }
}
