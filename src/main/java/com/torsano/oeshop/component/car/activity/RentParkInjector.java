/*
 * Populates RentParkActivity's parkApi with a CarService and its userSession with AppPreferences.
 * The constructor keeps both providers, and injectMembers draws one value from each per call.
 */
package com.torsano.oeshop.component.car.activity;

import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RentParkInjector implements MembersInjector<RentParkActivity> {
  private final Provider<CarService> dataProvider;

  private final Provider<AppPreferences> sessionProvider;

  public RentParkInjector(
      Provider<CarService> dataProvider, Provider<AppPreferences> sessionProvider) {
    // These checks depend on Java assertions being enabled. With them off, a null provider is
    // kept, and the failure moves to the first injectMembers call.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(RentParkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.parkApi = dataProvider.get();
    instance.userSession = sessionProvider.get();
  }

  public static MembersInjector<RentParkActivity> create(
      Provider<CarService> dataProvider, Provider<AppPreferences> sessionProvider) {
    return new RentParkInjector(dataProvider, sessionProvider);
  }
}
