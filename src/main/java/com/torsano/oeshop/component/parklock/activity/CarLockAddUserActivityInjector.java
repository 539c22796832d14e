/*
 * Dagger members injector for CarLockAddUserActivity. It holds three providers taken at
 * construction, through create or the constructor, and copies one value from each into the
 * activity when injectFields runs: ParkLockApi to carLockApi, MainApi to accountApi and
 * AppPreferences to userSession.
 */
package com.torsano.oeshop.component.parklock.activity;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarLockAddUserActivityInjector implements MembersInjector {
  /**
   * The static block sets this to true, so none of the three constructor checks throws and null
   * providers are stored without a check.
   */
  private static final boolean assertionsDisabled;
  private final Provider<ParkLockApi> repositoryProvider;
  private final Provider<MainApi> userManagerProvider;
  private final Provider<AppPreferences> appDataProvider;

  @Override
  public void injectMembers(Object instance) {
    // The Object is cast to CarLockAddUserActivity, so passing another type ends in
    // ClassCastException.
    this.injectFields((CarLockAddUserActivity) instance);
  }

  static {
    assertionsDisabled = true;
  }

  public CarLockAddUserActivityInjector(Provider<ParkLockApi> repositoryProvider, Provider<MainApi> userManagerProvider, Provider<AppPreferences> appDataProvider) {
    if (!assertionsDisabled && repositoryProvider == null){
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
    if (!assertionsDisabled && userManagerProvider == null){
      throw new AssertionError();
    }
    this.userManagerProvider = userManagerProvider;
    if (!assertionsDisabled && appDataProvider == null){
      throw new AssertionError();
    }
    this.appDataProvider = appDataProvider;
  }

  public static MembersInjector<CarLockAddUserActivity> create(Provider<ParkLockApi> repositoryProvider, Provider<MainApi> userManagerProvider, Provider<AppPreferences> appDataProvider) {
    return new CarLockAddUserActivityInjector(repositoryProvider, userManagerProvider, appDataProvider);
  }

  public void injectFields(CarLockAddUserActivity instance) {
    // This null check runs before any provider's get is called.
    if (instance == null){
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.carLockApi = repositoryProvider.get();
    instance.accountApi = userManagerProvider.get();
    instance.userSession = appDataProvider.get();
  }
}
