/*
 * Hands a LifePayListActivity its sessionInfo field, taken from an AppPreferences provider kept by
 * create or the constructor, each time injectMembers runs on a non-null activity.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LifePayListActivityMembersInjector implements MembersInjector<LifePayListActivity> {
  private final Provider<AppPreferences> dataProvider;

  public LifePayListActivityMembersInjector(Provider<AppPreferences> dataProvider) {

    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<LifePayListActivity> create(Provider<AppPreferences> dataProvider) {
    return new LifePayListActivityMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(LifePayListActivity instance) {
    // A null argument stops here with a NullPointerException and the provider is not called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionInfo = dataProvider.get();
  }

}
