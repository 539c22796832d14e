/*
 * Fills a CarLockUserActivity's parkLockApi and userSessionManager from a ParkLockApi provider and
 * an AppPreferences provider, both captured when the injector is built through create or the
 * constructor.
 */
package com.torsano.oeshop.component.parklock.activity;

import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarLockUserActivityInjector implements MembersInjector  {
  /**
   * Initialised to true, so the two constructor guards are inactive and null providers pass
   * straight through to the fields.
   */
  private static final boolean assertionsDisabled;
  private final Provider<ParkLockApi> repositoryProvider;
  private final Provider<AppPreferences> appDataProvider;

  @Override
  public void injectMembers(Object instance) {
    // A non-CarLockUserActivity argument throws ClassCastException at this cast.
    this.injectFields((CarLockUserActivity) instance);
  }

  static {
    assertionsDisabled = true;
  }

  public CarLockUserActivityInjector(Provider<ParkLockApi> repositoryProvider, Provider<AppPreferences> appDataProvider) {
    if (!assertionsDisabled && repositoryProvider == null){
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
    if (!assertionsDisabled && appDataProvider == null){
      throw new AssertionError();
    }
    this.appDataProvider = appDataProvider;
  }

  public static MembersInjector<CarLockUserActivity> create(Provider<ParkLockApi> repositoryProvider, Provider<AppPreferences> appDataProvider) {
    return new CarLockUserActivityInjector(repositoryProvider, appDataProvider);
  }

  public void injectFields(CarLockUserActivity instance) {
    // Checked first, so a null target never triggers either provider's get.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.parkLockApi = repositoryProvider.get();
    instance.userSessionManager = appDataProvider.get();
  }
}
