/*
 * Injects the session field of a DoorPasswordViewFragment: the provider given at construction is
 * kept unchanged, and injectMembers pulls one AppPreferences from it per call and stores it on the
 * fragment.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DoorPasswordViewFragmentMembersInjector implements MembersInjector<DoorPasswordViewFragment> {
  private final Provider<AppPreferences> dataProvider;

  public DoorPasswordViewFragmentMembersInjector(Provider<AppPreferences> dataProvider) {

    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<DoorPasswordViewFragment> create(
      Provider<AppPreferences> dataProvider) {
    return new DoorPasswordViewFragmentMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(DoorPasswordViewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only this one field is written; if the fragment reads session before this call, it sees
    // whatever it held before.
    instance.session = dataProvider.get();
  }

}
