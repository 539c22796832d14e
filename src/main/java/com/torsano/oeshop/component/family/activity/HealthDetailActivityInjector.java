/*
 * Wires a HealthDetailActivity with three dependencies, a MainApi, a CommentService and
 * AppPreferences, each held as a Dagger Provider. The constructor stores them in that order, and
 * injectActivity reads them in the same order, assigning healthNewsApi, newsCommentApi and
 * userAccount. Nothing is cached in the injector itself, so whether the activity gets a shared or
 * a new object depends on each provider's binding.
 */
package com.torsano.oeshop.component.family.activity;

import com.torsano.oeshop.api.CommentService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HealthDetailActivityInjector implements MembersInjector {
    private final Provider<MainApi> healthService;
    private final Provider<CommentService> healthDetailService;
    private final Provider<AppPreferences> userSessionManager;
    private static final boolean assertionsOff;

    static  {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object activity) {
        this.injectActivity((HealthDetailActivity)activity);
    }

    public HealthDetailActivityInjector(Provider<MainApi> healthService, Provider<CommentService> healthDetailService, Provider<AppPreferences> userSessionManager) {
        // The nested else blocks assign each field only after its own check passes; with
        // assertionsOff true the checks are skipped and all three providers are stored as given.
        if(!assertionsOff && healthService == null) {
            throw new AssertionError();
        } else {
            this.healthService = healthService;
            if(!assertionsOff && healthDetailService == null) {
                throw new AssertionError();
            } else {
                this.healthDetailService = healthDetailService;
                if(!assertionsOff && userSessionManager == null) {
                    throw new AssertionError();
                } else {
                    this.userSessionManager = userSessionManager;
                }
            }
        }
    }

    public static MembersInjector<HealthDetailActivity> create(Provider<MainApi> healthService, Provider<CommentService> healthDetailService, Provider<AppPreferences> userSessionManager) {
        return new HealthDetailActivityInjector(healthService, healthDetailService, userSessionManager);
    }

    public void injectActivity(HealthDetailActivity activity) {
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // If a later get() throws, the fields already assigned above it stay set and the
            // remaining fields keep whatever they held before.
            activity.healthNewsApi = this.healthService.get();
            activity.newsCommentApi = this.healthDetailService.get();
            activity.userAccount = this.userSessionManager.get();
        }
    }
}
