/*
 * Injects three dependencies into a MonitorActivity: a HouseDao, AppPreferences and a
 * MonitorService, each through a Dagger Provider stored at construction. injectActivity takes one
 * value from each provider in that order and assigns houseRepository, userManager and
 * monitorService. The injector keeps no per-activity state, so the same instance can inject any
 * number of MonitorActivity objects.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.api.MonitorService;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MonitorActivityInjector implements MembersInjector {
    private final Provider<HouseDao> deviceManager;
    private final Provider<AppPreferences> userSessionManager;
    private final Provider<MonitorService> monitorService;
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        this.injectActivity((MonitorActivity)activity);
    }

    public MonitorActivityInjector(Provider<HouseDao> deviceManager, Provider<AppPreferences> userSessionManager, Provider<MonitorService> monitorService) {
        // Each of the three nested checks can only throw when assertionsOff is false; the static
        // block sets it to true, so null providers pass through.
        if(!assertionsOff && deviceManager == null) {
            throw new AssertionError();
        } else {
            this.deviceManager = deviceManager;
            if(!assertionsOff && userSessionManager == null) {
                throw new AssertionError();
            } else {
                this.userSessionManager = userSessionManager;
                if(!assertionsOff && monitorService == null) {
                    throw new AssertionError();
                } else {
                    this.monitorService = monitorService;
                }
            }
        }
    }

    public static MembersInjector<MonitorActivity> create(Provider<HouseDao> deviceManager, Provider<AppPreferences> userSessionManager, Provider<MonitorService> monitorService) {
        return new MonitorActivityInjector(deviceManager, userSessionManager, monitorService);
    }

    public void injectActivity(MonitorActivity activity) {
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Assignments happen one by one: a failing get() leaves the earlier fields set and the
            // later ones untouched.
            activity.houseRepository = this.deviceManager.get();
            activity.userManager = this.userSessionManager.get();
            activity.monitorService = this.monitorService.get();
        }
    }
}
