/*
 * Fills two fields of a FeebiApplyActivity from two providers kept at construction: session from
 * the AppPreferences provider and apiService from the DeviceBindApi provider. Both are read again
 * on each injectMembers call.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.api.DeviceBindApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FeebiApplyActivityMembersInjector implements MembersInjector<FeebiApplyActivity> {
  private final Provider<AppPreferences> dataProvider;

  private final Provider<DeviceBindApi> serviceProvider;

  public FeebiApplyActivityMembersInjector(Provider<AppPreferences> dataProvider,
      Provider<DeviceBindApi> serviceProvider) {

    // Each assert runs only with assertions enabled, so without them a null provider is stored and
    // fails later inside injectMembers.
    assert dataProvider != null;
    this.dataProvider = dataProvider;

    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FeebiApplyActivity> create(Provider<AppPreferences> dataProvider,
      Provider<DeviceBindApi> serviceProvider) {
    return new FeebiApplyActivityMembersInjector(dataProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FeebiApplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if the second provider throws, session has already been
    // assigned.
    instance.session = dataProvider.get();
    instance.apiService = serviceProvider.get();
  }

}
