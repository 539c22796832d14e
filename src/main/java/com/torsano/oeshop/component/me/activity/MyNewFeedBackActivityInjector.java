/*
 * Fills three fields of a MyNewFeedBackActivity from providers held since construction: an
 * AppPreferences, a ProblemFeedbackApi and a MessageApi. The constructor and the static create
 * factory take them in that order, and each injectMembers call fetches one value from each
 * provider.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyNewFeedBackActivityInjector implements MembersInjector<MyNewFeedBackActivity> {

    private final Provider<AppPreferences> apiClient;

    private final Provider<ProblemFeedbackApi> feedbackRepo;

    private final Provider<MessageApi> feedbackService;

    /**
     * Null providers are caught here only when assertions are enabled; otherwise the first get()
     * in injectMembers fails instead.
     */
    public MyNewFeedBackActivityInjector(Provider<AppPreferences> apiClient, Provider<ProblemFeedbackApi> feedbackRepo, Provider<MessageApi> feedbackService) {
        assert apiClient != null;
        this.apiClient = apiClient;
        assert feedbackRepo != null;
        this.feedbackRepo = feedbackRepo;
        assert feedbackService != null;
        this.feedbackService = feedbackService;
    }

    public static MembersInjector<MyNewFeedBackActivity> create(Provider<AppPreferences> apiClient, Provider<ProblemFeedbackApi> feedbackRepo, Provider<MessageApi> feedbackService) {
        return new MyNewFeedBackActivityInjector(apiClient, feedbackRepo, feedbackService);
    }

    @Override
    public void injectMembers(MyNewFeedBackActivity instance) {
        // A null activity stops injection before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // apiClient fills accountInfo, feedbackRepo fills feedbackApi and feedbackService fills
        // msgStateApi, assigned in that order, so an exception from a later get() leaves the
        // earlier fields set.
        instance.accountInfo = apiClient.get();
        instance.feedbackApi = feedbackRepo.get();
        instance.msgStateApi = feedbackService.get();
    }
}
