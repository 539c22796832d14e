/*
 * Injects the info field of a SetPayPwdActivity: create or the constructor keeps an AppPreferences
 * provider, and injectMembers checks for null, then stores the provider's current value.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SetPayPwdActivityMembersInjector implements MembersInjector<SetPayPwdActivity> {
  private final Provider<AppPreferences> dataProvider;

  public SetPayPwdActivityMembersInjector(Provider<AppPreferences> dataProvider) {

    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  /**
   * Equivalent to the constructor; it only wraps the provider and returns the result typed as
   * MembersInjector.
   */
  public static MembersInjector<SetPayPwdActivity> create(Provider<AppPreferences> dataProvider) {
    return new SetPayPwdActivityMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(SetPayPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.info = dataProvider.get();
  }

}
