/*
 * Supplies ThirdPushImpl's notificationNavigator, userPreferences and pushUpdateHelper fields from
 * three Dagger providers. The constructor or create stores the providers, and injectMembers
 * forwards to injectReceiver, which calls get once per provider and writes each result into the
 * package-private field of the same name.
 */
package com.torsano.oeshop.receivers;

import com.torsano.oeshop.common.tools.PushUpdateHelper;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.PushNotifier;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ThirdPushImpl_MembersInjector implements MembersInjector<ThirdPushImpl> {
    private final Provider<PushNotifier> notificationNavigator;
    private final Provider<AppPreferences> userPreferences;
    private final Provider<PushUpdateHelper> pushUpdateHelper;

    public ThirdPushImpl_MembersInjector(Provider<PushNotifier> notificationNavigator,
                                 Provider<AppPreferences> userPreferences,
                                 Provider<PushUpdateHelper> pushUpdateHelper) {
        // Checked only when assertions are enabled; otherwise a null provider fails at its first
        // get.
        assert notificationNavigator != null;
        this.notificationNavigator = notificationNavigator;
        assert userPreferences != null;
        this.userPreferences = userPreferences;
        assert pushUpdateHelper != null;
        this.pushUpdateHelper = pushUpdateHelper;
    }

    /**
     * Static factory that passes its arguments unchanged to the constructor.
     */
    public static MembersInjector<ThirdPushImpl> create(Provider<PushNotifier> notificationNavigator,
                                                        Provider<AppPreferences> userPreferences,
                                                        Provider<PushUpdateHelper> pushUpdateHelper) {
        return new ThirdPushImpl_MembersInjector(notificationNavigator, userPreferences, pushUpdateHelper);
    }

    @Override
    public void injectMembers(ThirdPushImpl instance) {
        injectReceiver(instance);
    }

    @SuppressWarnings("WeakerAccess")
    public void injectReceiver(ThirdPushImpl instance) {
        // Rejects null before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These are the fields ThirdPushImpl reads while handling notification clicks.
        instance.notificationNavigator = notificationNavigator.get();
        instance.userPreferences = userPreferences.get();
        instance.pushUpdateHelper = pushUpdateHelper.get();
    }
}
