/*
 * Dagger members injector for CameraXMManager. It holds three providers, for preferences,
 * CleverService and DeviceBindApi. Each injectMembers call takes one value from every provider and
 * assigns it to the matching field of the instance. The static create method and the constructor
 * are equivalent ways to build it.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import com.torsano.oeshop.api.CleverService;
import com.torsano.oeshop.api.DeviceBindApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CameraXMManagerMembersInjector implements MembersInjector<CameraXMManager> {
  private final Provider<AppPreferences> dataManagerProvider;
  private final Provider<CleverService> cleverServiceProvider;
  private final Provider<DeviceBindApi> feebiApiServiceProvider;

  public CameraXMManagerMembersInjector(
      Provider<AppPreferences> dataManagerProvider,
      Provider<CleverService> cleverServiceProvider,
      Provider<DeviceBindApi> feebiApiServiceProvider) {
    // These asserts are active only with JVM assertions enabled. Without them, a null provider is
    // accepted here and throws later, when injectMembers calls get on it.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert cleverServiceProvider != null;
    this.cleverServiceProvider = cleverServiceProvider;
    assert feebiApiServiceProvider != null;
    this.feebiApiServiceProvider = feebiApiServiceProvider;
  }

  public static MembersInjector<CameraXMManager> create(Provider<AppPreferences> dataManagerProvider, Provider<CleverService> cleverServiceProvider, Provider<DeviceBindApi> feebiApiServiceProvider) {
    return new com.torsano.oeshop.reactnative.reactandroidmodule.CameraXMManagerMembersInjector(dataManagerProvider, cleverServiceProvider, feebiApiServiceProvider);
  }

  @Override
  public void injectMembers(CameraXMManager instance) {
    // The null check comes first, so no provider is consulted for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The feebiApiServiceProvider value goes to mFeebiApiService, so the provider name and the
    // field name differ.
    instance.mDataManager = dataManagerProvider.get();
    instance.cleverService = cleverServiceProvider.get();
    instance.mFeebiApiService = feebiApiServiceProvider.get();
  }
}
