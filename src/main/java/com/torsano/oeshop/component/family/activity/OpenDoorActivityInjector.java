/*
 * Wires an OpenDoorActivity with AppPreferences and a HouseDao. Two providers are stored at
 * construction, and injectActivity fetches one value from each and assigns session and
 * houseRepository. The injector holds nothing apart from the providers, so it can be reused across
 * activities.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OpenDoorActivityInjector implements MembersInjector {
    private final Provider<AppPreferences> userSessionManager;
    private final Provider<HouseDao> deviceService;
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        this.injectActivity((OpenDoorActivity)activity);
    }

    public OpenDoorActivityInjector(Provider<AppPreferences> userSessionManager, Provider<HouseDao> deviceService) {
        // The null test is skipped while assertionsOff is true, as set in the static block, so
        // either provider may be stored as null.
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

    public static MembersInjector<OpenDoorActivity> create(Provider<AppPreferences> userSessionManager, Provider<HouseDao> deviceService) {
        // Static factory that forwards to the constructor with the same argument order.
        return new OpenDoorActivityInjector(userSessionManager, deviceService);
    }

    public void injectActivity(OpenDoorActivity activity) {
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // session is set first, so it stays assigned if the HouseDao provider throws.
            activity.session = this.userSessionManager.get();
            activity.houseRepository = this.deviceService.get();
        }
    }
}
