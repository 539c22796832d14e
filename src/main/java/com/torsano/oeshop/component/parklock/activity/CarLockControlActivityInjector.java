/*
 * Supplies a CarLockControlActivity with its park lock API, app preferences and CarLockManager.
 * The three Dagger providers are kept from construction, and on injectFields each get result is
 * written to parkLockApi, userSession and parkLockDao in turn.
 */
package com.torsano.oeshop.component.parklock.activity;

import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.db.CarLockManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarLockControlActivityInjector implements MembersInjector {
  /**
   * The static initializer fixes this at true, which turns every null guard in the constructor
   * into a no-op; a null provider only shows up as a NullPointerException when injectFields calls
   * it.
   */
  private static final boolean assertionsDisabled;
  private final Provider<ParkLockApi> repositoryProvider;
  private final Provider<AppPreferences> appDataProvider;
  private final Provider<CarLockManager> carLockManagerProvider;

  static {
    assertionsDisabled = true;
  }

  @Override
  public void injectMembers(Object instance) {
    // This is an unchecked cast, so an object that is not a CarLockControlActivity throws
    // ClassCastException.
    this.injectFields((CarLockControlActivity) instance);
  }

  public CarLockControlActivityInjector(Provider<ParkLockApi> repositoryProvider, Provider<AppPreferences> appDataProvider, Provider<CarLockManager> carLockManagerProvider) {
    if (!assertionsDisabled && repositoryProvider == null){
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
    if (!assertionsDisabled && appDataProvider == null){
      throw new AssertionError();
    }
    this.appDataProvider = appDataProvider;
    if (!assertionsDisabled && carLockManagerProvider == null){
      throw new AssertionError();
    }
    this.carLockManagerProvider = carLockManagerProvider;
  }

  public static MembersInjector<CarLockControlActivity> create(Provider<ParkLockApi> repositoryProvider, Provider<AppPreferences> appDataProvider, Provider<CarLockManager> carLockManagerProvider) {
    return new CarLockControlActivityInjector(repositoryProvider, appDataProvider, carLockManagerProvider);
  }

  public void injectFields(CarLockControlActivity instance) {
    // The null check comes first, so no provider is touched for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.parkLockApi = repositoryProvider.get();
    instance.userSession = appDataProvider.get();
    instance.parkLockDao = carLockManagerProvider.get();
  }
}
