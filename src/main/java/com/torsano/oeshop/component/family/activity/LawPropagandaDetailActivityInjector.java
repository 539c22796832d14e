/*
 * Sets the single api field of a LawPropagandaDetailActivity from a LawPropagandaApi provider that
 * the constructor or create stores. injectActivity can be called repeatedly and replaces the field
 * each time.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.api.LawPropagandaApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LawPropagandaDetailActivityInjector implements MembersInjector {
    private final Provider<LawPropagandaApi> lawPropagandaService;
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        // The raw Object is cast, so passing another activity type throws ClassCastException.
        this.injectActivity((LawPropagandaDetailActivity)activity);
    }

    public LawPropagandaDetailActivityInjector(Provider<LawPropagandaApi> lawPropagandaService) {
        if(!assertionsOff && lawPropagandaService == null) {
            throw new AssertionError();
        } else {
            this.lawPropagandaService = lawPropagandaService;
        }
    }

    /**
     * Static factory that does the same as calling the constructor directly.
     */
    public static MembersInjector<LawPropagandaDetailActivity> create(Provider<LawPropagandaApi> lawPropagandaService) {
        return new LawPropagandaDetailActivityInjector(lawPropagandaService);
    }

    public void injectActivity(LawPropagandaDetailActivity activity) {
        // Rejects null with a fixed message before the provider is read.
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.api = this.lawPropagandaService.get();
        }
    }
}
