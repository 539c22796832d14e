/*
 * Writes an AppPreferences into the sessionInfo field of a ReleaseReactActivity; the provider is
 * stored once and queried in every injectMembers call.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReleaseReactActivityMembersInjector implements MembersInjector<ReleaseReactActivity> {
  private final Provider<AppPreferences> dataProvider;

  public ReleaseReactActivityMembersInjector(Provider<AppPreferences> dataProvider) {

    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ReleaseReactActivity> create(
      Provider<AppPreferences> dataProvider) {
    return new ReleaseReactActivityMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(ReleaseReactActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity's field is assigned directly from another class, so it must not be declared
    // private.
    instance.sessionInfo = dataProvider.get();
  }

}
