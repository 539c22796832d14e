/*
 * Provides a SmartHomeFragment with three dependencies held as providers: userPrefs receives the
 * AppPreferences, houseRepository the HouseDao and appHelper the MainApi. The providers are stored
 * unchanged at construction, and each injectMembers call asks all three for a value in that order
 * after rejecting a null fragment.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SmartHomeFragmentMembersInjector implements MembersInjector<SmartHomeFragment> {
  private final Provider<AppPreferences> dataProvider;

  private final Provider<HouseDao> deviceProvider;

  private final Provider<MainApi> serviceProvider;

  public SmartHomeFragmentMembersInjector(Provider<AppPreferences> dataProvider,
      Provider<HouseDao> deviceProvider, Provider<MainApi> serviceProvider) {

    // These asserts only fire with assertions enabled; otherwise a null provider is only noticed
    // at its get call.
    assert dataProvider != null;
    this.dataProvider = dataProvider;

    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;

    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SmartHomeFragment> create(Provider<AppPreferences> dataProvider,
      Provider<HouseDao> deviceProvider, Provider<MainApi> serviceProvider) {
    return new SmartHomeFragmentMembersInjector(dataProvider, deviceProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SmartHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a later get throws, the fields already assigned keep their new values.
    instance.userPrefs = dataProvider.get();
    instance.houseRepository = deviceProvider.get();
    instance.appHelper = serviceProvider.get();
  }

}
