/*
 * Wires a FeebiSmartHomeActivity with three dependencies: userStore gets the AppPreferences,
 * houseDao the HouseDao and chickenSoupService the MainApi, each from its own provider. create and
 * the constructor only store the three providers, and injectMembers pulls one value from each in a
 * fixed order after refusing a null target.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FeebiSmartHomeActivityMembersInjector implements MembersInjector<FeebiSmartHomeActivity> {
  private final Provider<AppPreferences> dataProvider;

  private final Provider<HouseDao> deviceProvider;

  /**
   * Supplies the MainApi that ends up in the activity's chickenSoupService field.
   */
  private final Provider<MainApi> serviceProvider;

  public FeebiSmartHomeActivityMembersInjector(Provider<AppPreferences> dataProvider,
      Provider<HouseDao> deviceProvider, Provider<MainApi> serviceProvider) {

    assert dataProvider != null;
    this.dataProvider = dataProvider;

    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;

    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FeebiSmartHomeActivity> create(Provider<AppPreferences> dataProvider,
      Provider<HouseDao> deviceProvider, Provider<MainApi> serviceProvider) {
    return new FeebiSmartHomeActivityMembersInjector(dataProvider, deviceProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FeebiSmartHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three get calls run one after another; if a later one throws, the fields set before it
    // stay assigned.
    instance.userStore = dataProvider.get();
    instance.houseDao = deviceProvider.get();
    instance.chickenSoupService = serviceProvider.get();
  }

}
