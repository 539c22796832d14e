/*
 * Dagger member injector holding one Provider per injected field. Each injectMembers call asks the
 * providers again, so scoping in the component decides whether instances are shared.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.api.DoorVoiceApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets both injected fields of DoorVoiceHelper; called from its constructor.
 */
public final class DoorVoiceHelper_MembersInjector implements MembersInjector<DoorVoiceHelper> {
  private final Provider<DoorVoiceApi> mDoorVoiceApiProvider;

  private final Provider<AppPreferences> mDataManagerProvider;

  public DoorVoiceHelper_MembersInjector(
      Provider<DoorVoiceApi> mDoorVoiceApiProvider, Provider<AppPreferences> mDataManagerProvider) {
    this.mDoorVoiceApiProvider = mDoorVoiceApiProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<DoorVoiceHelper> create(
      Provider<DoorVoiceApi> mDoorVoiceApiProvider, Provider<AppPreferences> mDataManagerProvider) {
    return new DoorVoiceHelper_MembersInjector(mDoorVoiceApiProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(DoorVoiceHelper instance) {
    // Both fields are package-private in DoorVoiceHelper so that this same-package class can
    // assign them. A null target fails fast.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDoorVoiceApi = mDoorVoiceApiProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }
}
