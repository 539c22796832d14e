/*
 * Fills RentParkInfoFragment's parkService from the CarService provider and sessionStore from the
 * AppPreferences provider, calling each provider's get() once per injectMembers call.
 */
package com.torsano.oeshop.component.car.fragment;

import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service fields of RentParkInfoFragment.
 */
public final class RentParkInfoFragment_MembersInjector implements MembersInjector<RentParkInfoFragment> {
  private final Provider<CarService> carApiProvider;
  private final Provider<AppPreferences> dataProvider;

  /**
   * The providers are stored without null checks, so a null one fails only when injectMembers
   * calls get().
   */
  public RentParkInfoFragment_MembersInjector(Provider<CarService> carApiProvider, Provider<AppPreferences> dataProvider) {
    this.carApiProvider = carApiProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<RentParkInfoFragment> create(Provider<CarService> carApiProvider, Provider<AppPreferences> dataProvider) {
    return new RentParkInfoFragment_MembersInjector(carApiProvider, dataProvider);
  }

  @Override
  public void injectMembers(RentParkInfoFragment instance) {
    // A null target throws with a clear message before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.parkService = carApiProvider.get();
    instance.sessionStore = dataProvider.get();
  }
}
