/*
 * Gives a UnionPayManager its AppPreferences through one stored provider; injectMembers forwards
 * to injectUnionPayManager, which throws on a null instance and otherwise assigns the provider's
 * get() result.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

public final class UnionPayManagerInjector implements dagger.MembersInjector<UnionPayManager> {
  private final Provider<AppPreferences> dataManagerProvider;

  @Override
  public void injectMembers(UnionPayManager instance) {
    injectUnionPayManager(instance);
  }

  public UnionPayManagerInjector(Provider<AppPreferences> dataManagerProvider) {
    // The assert runs only with assertions enabled; without them a null provider is kept and fails
    // at get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static dagger.MembersInjector<UnionPayManager> create(
      Provider<AppPreferences> dataManagerProvider) {
    return new UnionPayManagerInjector(dataManagerProvider);
  }

  public void injectUnionPayManager(UnionPayManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = dataManagerProvider.get();
  }
}
