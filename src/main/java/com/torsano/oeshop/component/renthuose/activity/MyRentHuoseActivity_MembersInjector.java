/*
 * Sets the two service fields of MyRentHuoseActivity from Dagger providers. The constructor, or
 * create, stores the providers. Each injectMembers call asks each provider once and writes the
 * RentHouseApi into rentHuoseApi and the AppPreferences into userSession.
 */
package com.torsano.oeshop.component.renthuose.activity;

import com.torsano.oeshop.api.RentHouseApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service fields of MyRentHuoseActivity.
 */
public final class MyRentHuoseActivity_MembersInjector implements MembersInjector<MyRentHuoseActivity> {
  private final Provider<RentHouseApi> rentHouseApiProvider;
  private final Provider<AppPreferences> dataProvider;

  public MyRentHuoseActivity_MembersInjector(Provider<RentHouseApi> rentHouseApiProvider, Provider<AppPreferences> dataProvider) {
    this.rentHouseApiProvider = rentHouseApiProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<MyRentHuoseActivity> create(Provider<RentHouseApi> rentHouseApiProvider, Provider<AppPreferences> dataProvider) {
    return new MyRentHuoseActivity_MembersInjector(rentHouseApiProvider, dataProvider);
  }

  @Override
  public void injectMembers(MyRentHuoseActivity instance) {
    // A null activity throws NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rentHuoseApi = rentHouseApiProvider.get();
    instance.userSession = dataProvider.get();
  }
}
