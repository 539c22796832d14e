/*
 * Supplies a DoorVisitorPassNewFragment with its session field, reading an AppPreferences from the
 * provider stored by create or the constructor whenever injectMembers is invoked.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DoorVisitorPassNewFragmentMembersInjector implements MembersInjector<DoorVisitorPassNewFragment> {
  private final Provider<AppPreferences> dataProvider;

  public DoorVisitorPassNewFragmentMembersInjector(Provider<AppPreferences> dataProvider) {

    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  /**
   * A static factory with the same effect as calling the constructor directly; it adds no checks
   * of its own.
   */
  public static MembersInjector<DoorVisitorPassNewFragment> create(
      Provider<AppPreferences> dataProvider) {
    return new DoorVisitorPassNewFragmentMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(DoorVisitorPassNewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = dataProvider.get();
  }

}
