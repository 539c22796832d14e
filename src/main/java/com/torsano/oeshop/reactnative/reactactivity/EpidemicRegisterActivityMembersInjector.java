/*
 * Gives an EpidemicRegisterActivity its session field by calling get on a held AppPreferences
 * provider inside injectMembers, after refusing a null target.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EpidemicRegisterActivityMembersInjector implements MembersInjector<EpidemicRegisterActivity> {
  private final Provider<AppPreferences> dataProvider;

  public EpidemicRegisterActivityMembersInjector(Provider<AppPreferences> dataProvider) {

    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<EpidemicRegisterActivity> create(
      Provider<AppPreferences> dataProvider) {
    return new EpidemicRegisterActivityMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(EpidemicRegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling injectMembers twice on one activity asks the provider again and overwrites session
    // with the newer result.
    instance.session = dataProvider.get();
  }

}
