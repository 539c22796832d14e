/*
 * Injects a MessageFragment's three fields from providers passed at construction, in this pairing:
 * MessageApi into messageApi, AppPreferences into userSettings and PushNotifier into router.
 * create and the constructor take the providers in the same order, and injectMembers calls get()
 * on each one once per fragment after rejecting a null fragment.
 */
package com.torsano.oeshop.component.me.fragment;

import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.PushNotifier;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MessageFragmentMembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessageApi> messageRepositoryProvider;

  private final Provider<AppPreferences> userSessionProvider;

  private final Provider<PushNotifier> appConfigProvider;

  public MessageFragmentMembersInjector(
      Provider<MessageApi> messageRepositoryProvider,
      Provider<AppPreferences> userSessionProvider,
      Provider<PushNotifier> appConfigProvider) {
    // These asserts are skipped unless the JVM runs with assertions enabled, so a null provider is
    // otherwise only caught at injection time.
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessageApi> messageRepositoryProvider,
      Provider<AppPreferences> userSessionProvider,
      Provider<PushNotifier> appConfigProvider) {
    return new MessageFragmentMembersInjector(
        messageRepositoryProvider, userSessionProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.messageApi = messageRepositoryProvider.get();
    instance.userSettings = userSessionProvider.get();
    instance.router = appConfigProvider.get();
  }
}
