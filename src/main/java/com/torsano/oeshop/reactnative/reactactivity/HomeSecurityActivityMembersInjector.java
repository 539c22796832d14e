/*
 * Sets the houseDao field of a HomeSecurityActivity from a HouseDao provider; unlike most
 * injectors in this package it takes no AppPreferences.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.dao.HouseDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeSecurityActivityMembersInjector implements MembersInjector<HomeSecurityActivity> {
  private final Provider<HouseDao> deviceProvider;

  public HomeSecurityActivityMembersInjector(Provider<HouseDao> deviceProvider) {

    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<HomeSecurityActivity> create(Provider<HouseDao> deviceProvider) {
    return new HomeSecurityActivityMembersInjector(deviceProvider);
  }

  @Override
  public void injectMembers(HomeSecurityActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A get call is made on every injection, so the activity receives whatever the provider
    // returns at that moment.
    instance.houseDao = deviceProvider.get();
  }

}
