/*
 * Fills a LifePhoneBookActivity with AppPreferences and a ServiceApi held as Dagger providers.
 * Construction stores them, and injectActivity, called once the activity exists, reads each
 * provider and writes userManager and phoneBookService.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.api.ServiceApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LifePhoneBookActivityInjector implements MembersInjector {
    private final Provider<AppPreferences> userSessionManager;
    private final Provider<ServiceApi> phoneBookService;
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        this.injectActivity((LifePhoneBookActivity)activity);
    }

    public LifePhoneBookActivityInjector(Provider<AppPreferences> userSessionManager, Provider<ServiceApi> phoneBookService) {
        // The checks are nested, so the second provider is only examined after the first is
        // stored; both checks are bypassed because assertionsOff is true.
        if(!assertionsOff && userSessionManager == null) {
            throw new AssertionError();
        } else {
            this.userSessionManager = userSessionManager;
            if(!assertionsOff && phoneBookService == null) {
                throw new AssertionError();
            } else {
                this.phoneBookService = phoneBookService;
            }
        }
    }

    public static MembersInjector<LifePhoneBookActivity> create(Provider<AppPreferences> userSessionManager, Provider<ServiceApi> phoneBookService) {
        return new LifePhoneBookActivityInjector(userSessionManager, phoneBookService);
    }

    public void injectActivity(LifePhoneBookActivity activity) {
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.userManager = this.userSessionManager.get();
            // The activity field shares the provider field's name but receives the ServiceApi
            // returned by get(), not the Provider.
            activity.phoneBookService = this.phoneBookService.get();
        }
    }
}
