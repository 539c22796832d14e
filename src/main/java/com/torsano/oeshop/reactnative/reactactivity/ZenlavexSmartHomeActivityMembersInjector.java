/*
 * Fills two fields of a ZenlavexSmartHomeActivity: sessionInfo from an AppPreferences provider and
 * houseRepository from a HouseDao provider. Both providers are kept from create or the
 * constructor, and injectMembers reads them in that order once the activity is known to be
 * non-null.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ZenlavexSmartHomeActivityMembersInjector implements MembersInjector<ZenlavexSmartHomeActivity> {
  private final Provider<AppPreferences> dataProvider;

  private final Provider<HouseDao> deviceProvider;

  public ZenlavexSmartHomeActivityMembersInjector(Provider<AppPreferences> dataProvider,
      Provider<HouseDao> deviceProvider) {

    assert dataProvider != null;
    this.dataProvider = dataProvider;

    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<ZenlavexSmartHomeActivity> create(
      Provider<AppPreferences> dataProvider, Provider<HouseDao> deviceProvider) {
    return new ZenlavexSmartHomeActivityMembersInjector(dataProvider, deviceProvider);
  }

  @Override
  public void injectMembers(ZenlavexSmartHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the HouseDao provider throws, sessionInfo has already been set on the activity.
    instance.sessionInfo = dataProvider.get();
    instance.houseRepository = deviceProvider.get();
  }

}
