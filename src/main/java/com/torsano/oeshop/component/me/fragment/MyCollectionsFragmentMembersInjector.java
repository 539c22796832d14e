/*
 * Supplies a MyCollectionsFragment with a ClientCacheUser in collectApi and an AppPreferences in
 * userSession, fetching each from its provider on every injectMembers call. The static create is a
 * plain factory for the constructor and takes the same argument order.
 */
package com.torsano.oeshop.component.me.fragment;

import com.torsano.oeshop.api.ClientCacheUser;
import com.torsano.oeshop.data.AppPreferences;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyCollectionsFragmentMembersInjector
    implements MembersInjector<MyCollectionsFragment> {
  private final Provider<ClientCacheUser> collectionRepositoryProvider;

  private final Provider<AppPreferences> userSessionProvider;

  public MyCollectionsFragmentMembersInjector(
      Provider<ClientCacheUser> collectionRepositoryProvider,
      Provider<AppPreferences> userSessionProvider) {
    // These null checks run only with assertions enabled; without them a null provider surfaces as
    // a NullPointerException inside injectMembers.
    assert collectionRepositoryProvider != null;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<MyCollectionsFragment> create(
      Provider<ClientCacheUser> collectionRepositoryProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new MyCollectionsFragmentMembersInjector(
        collectionRepositoryProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(MyCollectionsFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.collectApi = collectionRepositoryProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
