/*
 * A Dagger members injector for PushRegisterUtils. Each injectMembers call draws one
 * DeviceTokenApi and one AppPreferences from their providers and assigns them to the two
 * package-visible fields that the constructor's inject call needs filled.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.api.DeviceTokenApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets both injected fields of PushRegisterUtils; called from its constructor.
 */
public final class PushRegisterUtils_MembersInjector implements MembersInjector<PushRegisterUtils> {
  private final Provider<DeviceTokenApi> mDeviceTokenApiProvider;

  private final Provider<AppPreferences> mDataManagerProvider;

  public PushRegisterUtils_MembersInjector(
      Provider<DeviceTokenApi> mDeviceTokenApiProvider, Provider<AppPreferences> mDataManagerProvider) {
    this.mDeviceTokenApiProvider = mDeviceTokenApiProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<PushRegisterUtils> create(
      Provider<DeviceTokenApi> mDeviceTokenApiProvider, Provider<AppPreferences> mDataManagerProvider) {
    return new PushRegisterUtils_MembersInjector(mDeviceTokenApiProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(PushRegisterUtils instance) {
    // The null check throws before either field is touched, so an instance is never left
    // half-injected by this method.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. Both must stay non-private and in this package for
    // these direct assignments to compile.
    instance.mDeviceTokenApi = mDeviceTokenApiProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }
}
