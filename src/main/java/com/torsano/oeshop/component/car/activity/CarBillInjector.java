/*
 * Supplies CarBillActivity with a CarService in billApi and AppPreferences in session. Both
 * providers are held from construction, and injectMembers reads one value from each per call.
 */
package com.torsano.oeshop.component.car.activity;

import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarBillInjector implements MembersInjector<CarBillActivity> {
  private final Provider<CarService> dataProvider;

  private final Provider<AppPreferences> sessionProvider;

  public CarBillInjector(
      Provider<CarService> dataProvider, Provider<AppPreferences> sessionProvider) {
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(CarBillActivity instance) {
    // A null target is rejected with a NullPointerException before any provider is queried, so
    // neither get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.billApi = dataProvider.get();
    instance.session = sessionProvider.get();
  }

  public static MembersInjector<CarBillActivity> create(
      Provider<CarService> dataProvider, Provider<AppPreferences> sessionProvider) {
    return new CarBillInjector(dataProvider, sessionProvider);
  }
}
