/*
 * Sets the session and feedbackApi fields of a FeedbackResultActivity from two providers stored at
 * construction, with create as a static shorthand for the constructor.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackResultActivityInjector implements MembersInjector<FeedbackResultActivity> {


    private final Provider<AppPreferences> apiClient;

    private final Provider<ProblemFeedbackApi> feedbackRepo;

    public FeedbackResultActivityInjector(Provider<AppPreferences> apiClient, Provider<ProblemFeedbackApi> feedbackRepo) {
        assert apiClient != null;
        this.apiClient = apiClient;
        assert feedbackRepo != null;
        this.feedbackRepo = feedbackRepo;
    }

    public static MembersInjector<FeedbackResultActivity> create(Provider<AppPreferences> apiClient, Provider<ProblemFeedbackApi> feedbackRepo) {
        return new FeedbackResultActivityInjector(apiClient, feedbackRepo);
    }

    @Override
    public void injectMembers(FeedbackResultActivity instance) {
        // A null activity is rejected before either provider is asked, so no value is fetched for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // apiClient supplies session and feedbackRepo supplies feedbackApi; each get() runs once
        // per injectMembers call.
        instance.session = apiClient.get();
        instance.feedbackApi = feedbackRepo.get();
    }
}
