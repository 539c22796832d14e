/*
 * Sets the single DeviceBindApi field of a GWellManager from a stored provider; injectMembers
 * forwards to injectGWellManager, which rejects a null instance and then assigns the result of one
 * get() call.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import com.torsano.oeshop.api.DeviceBindApi;

import javax.inject.Provider;

public final class GWellManagerInjector implements dagger.MembersInjector<GWellManager> {
  private final Provider<DeviceBindApi> feebiApiServiceProvider;

  @Override
  public void injectMembers(GWellManager instance) {
    injectGWellManager(instance);
  }

  public GWellManagerInjector(Provider<DeviceBindApi> feebiApiServiceProvider) {
    // The assert runs only with assertions enabled, so a null provider may be kept and fail later
    // at get().
    assert feebiApiServiceProvider != null;
    this.feebiApiServiceProvider = feebiApiServiceProvider;
  }

  public static dagger.MembersInjector<GWellManager> create(
      Provider<DeviceBindApi> feebiApiServiceProvider) {
    return new GWellManagerInjector(feebiApiServiceProvider);
  }

  public void injectGWellManager(GWellManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFeebiApiService = feebiApiServiceProvider.get();
  }
}
