/*
 * Sets the two service fields of RentHuosesActivity from Dagger providers. The constructor, or
 * create, takes the AppPreferences provider first. Each injectMembers call asks each provider once
 * and writes the results into userSession and rentHuoseApi.
 */
package com.torsano.oeshop.component.renthuose.activity;

import com.torsano.oeshop.api.RentHouseApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service fields of RentHuosesActivity.
 */
public final class RentHuosesActivity_MembersInjector implements MembersInjector<RentHuosesActivity> {
  private final Provider<AppPreferences> dataProvider;
  private final Provider<RentHouseApi> rentHouseApiProvider;

  public RentHuosesActivity_MembersInjector(Provider<AppPreferences> dataProvider, Provider<RentHouseApi> rentHouseApiProvider) {
    this.dataProvider = dataProvider;
    this.rentHouseApiProvider = rentHouseApiProvider;
  }

  public static MembersInjector<RentHuosesActivity> create(Provider<AppPreferences> dataProvider, Provider<RentHouseApi> rentHouseApiProvider) {
    return new RentHuosesActivity_MembersInjector(dataProvider, rentHouseApiProvider);
  }

  @Override
  public void injectMembers(RentHuosesActivity instance) {
    // A null activity throws NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = dataProvider.get();
    instance.rentHuoseApi = rentHouseApiProvider.get();
  }
}
