/*
 * Gives a SmartMsgActivity its userPrefs field by asking a stored AppPreferences provider for a
 * value on each injectMembers call.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SmartMsgActivityMembersInjector implements MembersInjector<SmartMsgActivity> {
  private final Provider<AppPreferences> dataProvider;

  public SmartMsgActivityMembersInjector(Provider<AppPreferences> dataProvider) {

    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<SmartMsgActivity> create(Provider<AppPreferences> dataProvider) {
    return new SmartMsgActivityMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(SmartMsgActivity instance) {
    // Rejecting null here means the provider is never asked for a value that could not be stored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userPrefs = dataProvider.get();
  }

}
