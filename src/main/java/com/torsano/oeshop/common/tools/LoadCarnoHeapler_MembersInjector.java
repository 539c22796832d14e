/*
 * Sets the AppPreferences field of a LoadCarnoHeapler from its provider; injectMembers rejects a
 * null target, while the static injectMDataManager sets the field without that check.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadCarnoHeapler_MembersInjector implements MembersInjector<LoadCarnoHeapler> {
  private final Provider<AppPreferences> mDataManagerProvider;

  public LoadCarnoHeapler_MembersInjector(Provider<AppPreferences> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<LoadCarnoHeapler> create(
      Provider<AppPreferences> mDataManagerProvider) {
    return new LoadCarnoHeapler_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(LoadCarnoHeapler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so the value comes from the provider's binding at that
    // time.
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      LoadCarnoHeapler instance, Provider<AppPreferences> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
