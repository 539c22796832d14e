/*
 * Dagger member injector holding one Provider per injected field. Each injectMembers call asks the
 * providers again, so scoping in the component decides whether instances are shared.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.api.DoorLevelApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets both injected fields of DoorUsageHelper; called from its constructor.
 */
public final class DoorUsageHelper_MembersInjector implements MembersInjector<DoorUsageHelper> {
  private final Provider<AppPreferences> mDataManagerProvider;

  private final Provider<DoorLevelApi> mDoorLevelApiProvider;

  public DoorUsageHelper_MembersInjector(
      Provider<AppPreferences> mDataManagerProvider, Provider<DoorLevelApi> mDoorLevelApiProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mDoorLevelApiProvider = mDoorLevelApiProvider;
  }

  public static MembersInjector<DoorUsageHelper> create(
      Provider<AppPreferences> mDataManagerProvider, Provider<DoorLevelApi> mDoorLevelApiProvider) {
    return new DoorUsageHelper_MembersInjector(mDataManagerProvider, mDoorLevelApiProvider);
  }

  @Override
  public void injectMembers(DoorUsageHelper instance) {
    // Both fields are package-private in DoorUsageHelper so that this same-package class can
    // assign them. A null target fails fast.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
    instance.mDoorLevelApi = mDoorLevelApiProvider.get();
  }
}
