/*
 * Gives MyPlateActivity its AppPreferences in userSession and a HouseDao in houseRepository. Both
 * come from providers stored at construction and are read once per injectMembers call.
 */
package com.torsano.oeshop.component.car.activity;

import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyPlateInjector implements MembersInjector<MyPlateActivity> {
  private final Provider<AppPreferences> sessionProvider;

  /**
   * Yields the HouseDao that injectMembers assigns to the activity's houseRepository field.
   */
  private final Provider<HouseDao> plateProvider;

  public MyPlateInjector(
      Provider<AppPreferences> sessionProvider, Provider<HouseDao> plateProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert plateProvider != null;
    this.plateProvider = plateProvider;
  }

  @Override
  public void injectMembers(MyPlateActivity instance) {
    // Rejects a null activity before either provider is called, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = sessionProvider.get();
    instance.houseRepository = plateProvider.get();
  }

  public static MembersInjector<MyPlateActivity> create(
      Provider<AppPreferences> sessionProvider, Provider<HouseDao> plateProvider) {
    return new MyPlateInjector(sessionProvider, plateProvider);
  }
}
