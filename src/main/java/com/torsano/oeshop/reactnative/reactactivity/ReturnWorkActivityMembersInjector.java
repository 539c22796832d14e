/*
 * Sets the info field of a ReturnWorkActivity to an AppPreferences drawn from a stored provider
 * whenever injectMembers is given a non-null activity.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReturnWorkActivityMembersInjector implements MembersInjector<ReturnWorkActivity> {
  private final Provider<AppPreferences> dataProvider;

  public ReturnWorkActivityMembersInjector(Provider<AppPreferences> dataProvider) {

    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ReturnWorkActivity> create(Provider<AppPreferences> dataProvider) {
    return new ReturnWorkActivityMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(ReturnWorkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the info field is touched; other state of the activity is left as it was.
    instance.info = dataProvider.get();
  }

}
