/*
 * Sets the two service fields of RentHuoseInfoActivity from Dagger providers. The constructor, or
 * create, stores the providers. Each injectMembers call asks each provider once and writes the
 * RentHouseApi into mApi and the AppPreferences into mUserSession.
 */
package com.torsano.oeshop.component.renthuose.activity;

import com.torsano.oeshop.api.RentHouseApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service fields of RentHuoseInfoActivity.
 */
public final class RentHuoseInfoActivity_MembersInjector implements MembersInjector<RentHuoseInfoActivity> {
  private final Provider<RentHouseApi> rentHouseApiProvider;
  private final Provider<AppPreferences> dataProvider;

  public RentHuoseInfoActivity_MembersInjector(Provider<RentHouseApi> rentHouseApiProvider, Provider<AppPreferences> dataProvider) {
    this.rentHouseApiProvider = rentHouseApiProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<RentHuoseInfoActivity> create(Provider<RentHouseApi> rentHouseApiProvider, Provider<AppPreferences> dataProvider) {
    return new RentHuoseInfoActivity_MembersInjector(rentHouseApiProvider, dataProvider);
  }

  @Override
  public void injectMembers(RentHuoseInfoActivity instance) {
    // A null activity throws NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = rentHouseApiProvider.get();
    instance.mUserSession = dataProvider.get();
  }
}
