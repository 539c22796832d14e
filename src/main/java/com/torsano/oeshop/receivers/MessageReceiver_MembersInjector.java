/*
 * Fills the six dependency fields of a MessageReceiver from Dagger providers. The constructor or
 * create stores one Provider per dependency, and injectMembers hands off to injectReceiver, which
 * calls get on each provider and assigns the result to the matching receiver field. Providers are
 * asked for values only at injection time, not at construction time, so each injection gets
 * whatever the provider returns at that moment.
 */
package com.torsano.oeshop.receivers;

import com.torsano.oeshop.api.BaseApi;
import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.common.tools.PushUpdateHelper;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.PushNotifier;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MessageReceiver_MembersInjector implements MembersInjector<MessageReceiver> {
    private final Provider<PushNotifier> navigator;
    private final Provider<PushUpdateHelper> pushUpdateHelper;
    private final Provider<MessageApi> repository;
    private final Provider<BaseApi> deviceRepository;
    private final Provider<OkHttpClient> httpClient;
    private final Provider<AppPreferences> userPreferences;

    public MessageReceiver_MembersInjector(Provider<PushNotifier> navigator,
                                   Provider<PushUpdateHelper> pushUpdateHelper,
                                   Provider<MessageApi> repository,
                                   Provider<BaseApi> deviceRepository,
                                   Provider<OkHttpClient> httpClient,
                                   Provider<AppPreferences> userPreferences) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails with a NullPointerException at its first get inside injectReceiver.
        assert navigator != null;
        this.navigator = navigator;
        assert pushUpdateHelper != null;
        this.pushUpdateHelper = pushUpdateHelper;
        assert repository != null;
        this.repository = repository;
        assert deviceRepository != null;
        this.deviceRepository = deviceRepository;
        assert httpClient != null;
        this.httpClient = httpClient;
        assert userPreferences != null;
        this.userPreferences = userPreferences;
    }

    /**
     * Static factory that does the same as the constructor; its first parameter ends up in the
     * navigator field.
     */
    public static MembersInjector<MessageReceiver> create(Provider<PushNotifier> openNotification,
                                                          Provider<PushUpdateHelper> pushUpdateHelper,
                                                          Provider<MessageApi> repository,
                                                          Provider<BaseApi> deviceRepository,
                                                          Provider<OkHttpClient> httpClient,
                                                          Provider<AppPreferences> userPreferences) {
        return new MessageReceiver_MembersInjector(openNotification, pushUpdateHelper, repository, deviceRepository, httpClient, userPreferences);
    }

    @Override
    public void injectMembers(MessageReceiver instance) {
        injectReceiver(instance);
    }

    @SuppressWarnings("WeakerAccess")
    public void injectReceiver(MessageReceiver instance) {
        // A null receiver is rejected before any provider is called for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Provider and field names differ: navigator feeds notifyDispatcher, repository feeds
        // messageStore, deviceRepository feeds bannerStore and userPreferences feeds prefs.
        instance.notifyDispatcher = navigator.get();
        instance.pushUpdateHelper = pushUpdateHelper.get();
        instance.messageStore = repository.get();
        instance.bannerStore = deviceRepository.get();
        instance.httpClient = httpClient.get();
        instance.prefs = userPreferences.get();
    }
}
