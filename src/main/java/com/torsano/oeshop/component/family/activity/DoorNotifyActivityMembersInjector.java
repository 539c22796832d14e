/*
 * Dagger members injector that gives a DoorNotifyActivity its AppPreferences: the constructor
 * stores one Provider, and injectMembers assigns that provider's value to the session field.
 */
package com.torsano.oeshop.component.family.activity;

import javax.inject.Provider;

import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

public final class DoorNotifyActivityMembersInjector implements MembersInjector<DoorNotifyActivity> {
  private final Provider<AppPreferences> userInfoProvider;

  public DoorNotifyActivityMembersInjector(Provider<AppPreferences> userInfoProvider) {
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<DoorNotifyActivity> create(Provider<AppPreferences> userInfoProvider) {
    return new DoorNotifyActivityMembersInjector(userInfoProvider);
  }

  @Override
  public void injectMembers(DoorNotifyActivity instance) {
    // A null target is rejected here before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = userInfoProvider.get();
  }
}
