/*
 * Fills the two injected fields of a HouseDialogFragment from Dagger providers, calling each
 * provider's get() on every injection; create is a static factory for the same injector.
 */
package com.torsano.oeshop.component.auth.fragment;

import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HouseDialogFragment_MembersInjector
    implements MembersInjector<HouseDialogFragment> {
  private final Provider<RoomApi> houseApiProvider;
  private final Provider<AppPreferences> sessionStoreProvider;

  public HouseDialogFragment_MembersInjector(
      Provider<RoomApi> houseApiProvider,
      Provider<AppPreferences> sessionStoreProvider) {
    // Java assert statements run only when assertions are enabled, so a null provider would
    // otherwise surface as a NullPointerException in injectMembers.
    assert houseApiProvider != null;
    this.houseApiProvider = houseApiProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<HouseDialogFragment> create(
      Provider<RoomApi> houseApiProvider,
      Provider<AppPreferences> sessionStoreProvider) {
    return new HouseDialogFragment_MembersInjector(
        houseApiProvider,
        sessionStoreProvider);
  }

  @Override
  public void injectMembers(HouseDialogFragment instance) {
    // A null instance fails with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.houseApi = houseApiProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
  }
}
