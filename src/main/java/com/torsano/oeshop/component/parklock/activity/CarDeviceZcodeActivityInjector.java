/*
 * Fills the two injected fields of a CarDeviceZcodeActivity from Dagger providers: create or the
 * constructor keeps a ParkLockApi provider and an AppPreferences provider, and injectMembers or
 * injectFields later assigns apiService and userSession from them.
 */
package com.torsano.oeshop.component.parklock.activity;

import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarDeviceZcodeActivityInjector implements MembersInjector  {
  /**
   * Set to true in the static block, so each !assertionsDisabled check in the constructor is false
   * and never throws; a null provider is stored and only surfaces as a NullPointerException when
   * injectFields calls get.
   */
  private static final boolean assertionsDisabled;
  private final Provider<ParkLockApi> repositoryProvider;
  private final Provider<AppPreferences> appDataProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any object that is not a CarDeviceZcodeActivity.
    this.injectFields((CarDeviceZcodeActivity) instance);
  }

  static {
    assertionsDisabled = true;
  }

  public CarDeviceZcodeActivityInjector(Provider<ParkLockApi> repositoryProvider, Provider<AppPreferences> appDataProvider) {
    if (!assertionsDisabled && repositoryProvider == null){
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
    if (!assertionsDisabled && appDataProvider == null){
      throw new AssertionError();
    }
    this.appDataProvider = appDataProvider;
  }

  public static MembersInjector<CarDeviceZcodeActivity> create(Provider<ParkLockApi> repositoryProvider, Provider<AppPreferences> appDataProvider) {
    return new CarDeviceZcodeActivityInjector(repositoryProvider, appDataProvider);
  }

  public void injectFields(CarDeviceZcodeActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = repositoryProvider.get();
    instance.userSession = appDataProvider.get();
  }
}
