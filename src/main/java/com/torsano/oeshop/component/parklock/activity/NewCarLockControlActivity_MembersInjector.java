/*
 * Sets three service fields of NewCarLockControlActivity from Dagger providers. The constructor,
 * or create, stores the providers, and each injectMembers call asks each provider once and writes
 * the result into the activity. Field and provider names differ: dataProvider fills userConfig and
 * parkLockStorageProvider fills parkLockCache.
 */
package com.torsano.oeshop.component.parklock.activity;

import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.db.CarLockManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service fields of NewCarLockControlActivity.
 */
public final class NewCarLockControlActivity_MembersInjector implements MembersInjector<NewCarLockControlActivity> {
  private final Provider<ParkLockApi> parkLockApiProvider;
  private final Provider<AppPreferences> dataProvider;
  private final Provider<CarLockManager> parkLockStorageProvider;

  public NewCarLockControlActivity_MembersInjector(Provider<ParkLockApi> parkLockApiProvider, Provider<AppPreferences> dataProvider, Provider<CarLockManager> parkLockStorageProvider) {
    this.parkLockApiProvider = parkLockApiProvider;
    this.dataProvider = dataProvider;
    this.parkLockStorageProvider = parkLockStorageProvider;
  }

  public static MembersInjector<NewCarLockControlActivity> create(Provider<ParkLockApi> parkLockApiProvider, Provider<AppPreferences> dataProvider, Provider<CarLockManager> parkLockStorageProvider) {
    return new NewCarLockControlActivity_MembersInjector(parkLockApiProvider, dataProvider, parkLockStorageProvider);
  }

  @Override
  public void injectMembers(NewCarLockControlActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.parkLockApi = parkLockApiProvider.get();
    instance.userConfig = dataProvider.get();
    instance.parkLockCache = parkLockStorageProvider.get();
  }
}
