/*
 * Fills an ElevatorApplyActivity's ElevatorApi and AppPreferences fields from Dagger providers.
 * The constructor or create stores one Provider per dependency, and injectActivity later calls
 * get() on each and writes the results into the activity. The injector keeps no other state, so
 * one instance can serve many activities.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.api.ElevatorApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ElevatorApplyActivityInjector implements MembersInjector {
    private final Provider<ElevatorApi> elevatorApplyService;
    private final Provider<AppPreferences> userSessionManager;
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        // Casts the raw Object, so anything but an ElevatorApplyActivity throws ClassCastException
        // here.
        this.injectActivity((ElevatorApplyActivity)activity);
    }

    public ElevatorApplyActivityInjector(Provider<ElevatorApi> elevatorApplyService, Provider<AppPreferences> userSessionManager) {
        // assertionsOff is true, so the && stops early and a null provider is stored without a
        // check; it would only fail as a NullPointerException at get() in injectActivity.
        if(!assertionsOff && elevatorApplyService == null) {
            throw new AssertionError();
        } else {
            this.elevatorApplyService = elevatorApplyService;
            if(!assertionsOff && userSessionManager == null) {
                throw new AssertionError();
            } else {
                this.userSessionManager = userSessionManager;
            }
        }
    }

    public static MembersInjector<ElevatorApplyActivity> create(Provider<ElevatorApi> elevatorApplyService, Provider<AppPreferences> userSessionManager) {
        return new ElevatorApplyActivityInjector(elevatorApplyService, userSessionManager);
    }

    public void injectActivity(ElevatorApplyActivity activity) {
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.elevatorApi = this.elevatorApplyService.get();
            activity.userSession = this.userSessionManager.get();
        }
    }
}
