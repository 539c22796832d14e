/*
 * Injects CarLockActivity's session and parkApi fields from two Dagger providers. The constructor
 * and create both take the preferences provider first and the CarService provider second.
 */
package com.torsano.oeshop.component.car.activity;

import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarLockInjector implements MembersInjector<CarLockActivity> {
  private final Provider<AppPreferences> sessionProvider;

  private final Provider<CarService> dataProvider;

  public CarLockInjector(
      Provider<AppPreferences> sessionProvider, Provider<CarService> dataProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(CarLockActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call invokes get() again on both providers. Whether the activity receives
    // a shared or a new instance depends on how those providers are bound.
    instance.session = sessionProvider.get();
    instance.parkApi = dataProvider.get();
  }

  public static MembersInjector<CarLockActivity> create(
      Provider<AppPreferences> sessionProvider, Provider<CarService> dataProvider) {
    return new CarLockInjector(sessionProvider, dataProvider);
  }
}
