/*
 * Fills the five dependency fields of a FeedbackActivity from providers held since construction.
 * Callers build the injector with the constructor or the static create factory, which just
 * forwards to it, and then call injectMembers once per activity instance. Each call asks every
 * stored provider for a value and writes it into the matching activity field; the provider fields
 * are never reassigned after construction.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.FeedbackApi;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackActivityInjector implements MembersInjector<FeedbackActivity> {

    private final Provider<MainApi> userService;

    private final Provider<FeedbackApi> settings;

    private final Provider<MessageApi> feedbackService;

    private final Provider<AppPreferences> apiClient;

    private final Provider<ProblemFeedbackApi> feedbackRepo;

    /**
     * The assert checks run only when the JVM has assertions enabled; without them a null provider
     * is stored silently and fails later with a NullPointerException at its get() call inside
     * injectMembers.
     */
    public FeedbackActivityInjector(Provider<MainApi> userService, Provider<FeedbackApi> settings, Provider<MessageApi> feedbackService, Provider<AppPreferences> apiClient, Provider<ProblemFeedbackApi> feedbackRepo) {
        assert userService != null;
        this.userService = userService;
        assert settings != null;
        this.settings = settings;
        assert feedbackService != null;
        this.feedbackService = feedbackService;
        assert apiClient != null;
        this.apiClient = apiClient;
        assert feedbackRepo != null;
        this.feedbackRepo = feedbackRepo;
    }

    public static MembersInjector<FeedbackActivity> create(Provider<MainApi> userService, Provider<FeedbackApi> settings, Provider<MessageApi> feedbackService, Provider<AppPreferences> apiClient, Provider<ProblemFeedbackApi> feedbackRepo) {
        return new FeedbackActivityInjector(userService, settings, feedbackService, apiClient, feedbackRepo);
    }

    @Override
    public void injectMembers(FeedbackActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Values are fetched in this order, so if one get() throws, the fields assigned before it
        // remain set on the activity. Provider names differ from the target fields: userService
        // feeds mainApi, settings feeds feedbackApi, feedbackService feeds messageApi, apiClient
        // feeds appPreferences and feedbackRepo feeds problemFeedbackApi.
        instance.mainApi = userService.get();
        instance.feedbackApi = settings.get();
        instance.messageApi = feedbackService.get();
        instance.appPreferences = apiClient.get();
        instance.problemFeedbackApi = feedbackRepo.get();
    }
}
