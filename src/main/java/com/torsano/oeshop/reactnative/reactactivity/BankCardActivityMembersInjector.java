/*
 * Sets the session field of a BankCardActivity from a stored AppPreferences provider; create and
 * the constructor only keep the provider, and each injectMembers call asks it for a value.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BankCardActivityMembersInjector implements MembersInjector<BankCardActivity> {
  private final Provider<AppPreferences> dataProvider;

  public BankCardActivityMembersInjector(Provider<AppPreferences> dataProvider) {

    // This check runs only when the JVM has assertions enabled; otherwise a null provider is kept
    // and fails at injection.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<BankCardActivity> create(Provider<AppPreferences> dataProvider) {
    return new BankCardActivityMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(BankCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = dataProvider.get();
  }

}
