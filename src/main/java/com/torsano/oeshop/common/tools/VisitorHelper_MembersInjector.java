/*
 * Fills the two injected fields of a VisitorHelper, the DoorService and the AppPreferences, from
 * their Providers, as a Dagger MembersInjector. injectMembers throws a NullPointerException for a
 * null instance and then sets both fields. injectMDoorService and injectMDataManager each set one
 * field with no null check. Every call asks the provider again, so nothing is held in this class
 * beyond the providers.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorHelper_MembersInjector implements MembersInjector<VisitorHelper> {
  private final Provider<DoorService> mDoorServiceProvider;

  private final Provider<AppPreferences> mDataManagerProvider;

  public VisitorHelper_MembersInjector(
      Provider<DoorService> mDoorServiceProvider, Provider<AppPreferences> mDataManagerProvider) {
    this.mDoorServiceProvider = mDoorServiceProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<VisitorHelper> create(
      Provider<DoorService> mDoorServiceProvider, Provider<AppPreferences> mDataManagerProvider) {
      return new VisitorHelper_MembersInjector(mDoorServiceProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(VisitorHelper instance) {
    // The null check comes before any provider is asked, so a null instance leaves both providers
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDoorService = mDoorServiceProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDoorService(
      VisitorHelper instance, Provider<DoorService> mDoorServiceProvider) {
    instance.mDoorService = mDoorServiceProvider.get();
  }

  public static void injectMDataManager(
      VisitorHelper instance, Provider<AppPreferences> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
