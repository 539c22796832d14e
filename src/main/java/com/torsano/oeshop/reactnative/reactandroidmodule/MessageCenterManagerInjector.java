/*
 * Supplies a MessageCenterManager with its AppPreferences and PushNotifier through two stored
 * providers. create and the constructor take them in that order. injectMembers forwards to
 * injectMessageCenterManager, which calls get() on each provider for every instance it fills.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.PushNotifier;

import javax.inject.Provider;

public final class MessageCenterManagerInjector implements dagger.MembersInjector<MessageCenterManager> {
  private final Provider<AppPreferences> dataManagerProvider;
  private final Provider<PushNotifier> notificationManagerProvider;

  @Override
  public void injectMembers(MessageCenterManager instance) {
    injectMessageCenterManager(instance);
  }

  public MessageCenterManagerInjector(
      Provider<AppPreferences> dataManagerProvider,
      Provider<PushNotifier> notificationManagerProvider) {
    // Both asserts are skipped unless assertions are enabled, so null providers can get through
    // here.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static dagger.MembersInjector<MessageCenterManager> create(
      Provider<AppPreferences> dataManagerProvider,
      Provider<PushNotifier> notificationManagerProvider) {
    return new MessageCenterManagerInjector(dataManagerProvider, notificationManagerProvider);
  }

  public void injectMessageCenterManager(MessageCenterManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mDataManager is set before notificationManager, so if the second get() throws, the first
    // field is already assigned.
    instance.mDataManager = dataManagerProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
  }
}
