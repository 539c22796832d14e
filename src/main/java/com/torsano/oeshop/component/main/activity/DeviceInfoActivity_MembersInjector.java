/*
 * Injects a DeviceDetailApi from one provider into the deviceApi field of a DeviceInfoActivity on
 * each injectMembers call.
 */
package com.torsano.oeshop.component.main.activity;

import com.torsano.oeshop.api.DeviceDetailApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeviceInfoActivity_MembersInjector implements MembersInjector<DeviceInfoActivity> {
  private final Provider<DeviceDetailApi> deviceInfoProvider;

  public DeviceInfoActivity_MembersInjector(Provider<DeviceDetailApi> deviceInfoProvider) {
    // Checked only with assertions enabled. Otherwise a null provider first fails when get() is
    // called.
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static MembersInjector<DeviceInfoActivity> create(
      Provider<DeviceDetailApi> deviceInfoProvider) {
    return new DeviceInfoActivity_MembersInjector(deviceInfoProvider);
  }

  @Override
  public void injectMembers(DeviceInfoActivity instance) {
    // A null activity throws here, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceApi = deviceInfoProvider.get();
  }

}
