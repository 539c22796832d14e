/*
 * Gives a CarLockNameEditActivity its ParkLockApi and AppPreferences: two Dagger providers are
 * stored at construction, and injectFields copies one value from each into parkLockApi and
 * userSession.
 */
package com.torsano.oeshop.component.parklock.activity;

import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarLockNameEditActivityInjector implements MembersInjector  {
  /**
   * This is true from the static block, so the constructor's null checks never throw and a null
   * provider is stored as is.
   */
  private static final boolean assertionsDisabled;
  private final Provider<ParkLockApi> repositoryProvider;
  private final Provider<AppPreferences> appDataProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast to CarLockNameEditActivity throws ClassCastException for any other type.
    this.injectFields((CarLockNameEditActivity) instance);
  }

  static {
    assertionsDisabled = true;
  }

  public CarLockNameEditActivityInjector(Provider<ParkLockApi> repositoryProvider, Provider<AppPreferences> appDataProvider) {
    if (!assertionsDisabled && repositoryProvider == null){
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
    if (!assertionsDisabled && appDataProvider == null){
      throw new AssertionError();
    }
    this.appDataProvider = appDataProvider;
  }

  public static MembersInjector<CarLockNameEditActivity> create(Provider<ParkLockApi> repositoryProvider, Provider<AppPreferences> appDataProvider) {
    return new CarLockNameEditActivityInjector(repositoryProvider, appDataProvider);
  }

  public void injectFields(CarLockNameEditActivity instance) {
    // Null is refused before either provider is asked for a value, so nothing is fetched for a
    // missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.parkLockApi = repositoryProvider.get();
    instance.userSession = appDataProvider.get();
  }
}
