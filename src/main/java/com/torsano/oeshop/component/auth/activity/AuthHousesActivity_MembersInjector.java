/*
 * Dagger members injector that keeps four providers and, on each injectMembers call, writes one
 * value from each into AuthHousesActivity's session, api, accountApi and houseDao fields. The
 * constructor and create take the providers in the same order. The injector holds no other state,
 * so one instance can fill any number of activities.
 */
package com.torsano.oeshop.component.auth.activity;

import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.ElevatorApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills four fields of AuthHousesActivity. ApprovalApi goes to api and ElevatorApi to accountApi,
 * whatever the provider names say.
 */
public final class AuthHousesActivity_MembersInjector implements MembersInjector<AuthHousesActivity> {
  /**
   * Final and set once in the constructor, so the provider-to-field mapping cannot change after
   * construction.
   */
  private final Provider<AppPreferences> userSessionProvider;
  private final Provider<ApprovalApi> localStoreProvider;
  private final Provider<ElevatorApi> houseServiceProvider;
  private final Provider<HouseDao> houseSelectorProvider;

  public AuthHousesActivity_MembersInjector(
      Provider<AppPreferences> userSessionProvider,
      Provider<ApprovalApi> localStoreProvider,
      Provider<ElevatorApi> houseServiceProvider,
      Provider<HouseDao> houseSelectorProvider) {
    // Checked only when assertions are enabled; a null provider otherwise surfaces in
    // injectMembers.
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
    assert houseServiceProvider != null;
    this.houseServiceProvider = houseServiceProvider;
    assert houseSelectorProvider != null;
    this.houseSelectorProvider = houseSelectorProvider;
  }

  /**
   * Only forwards to the constructor. Each parameter has a different provider type, so passing
   * them in the wrong order fails to compile instead of crossing fields.
   */
  public static MembersInjector<AuthHousesActivity> create(
      Provider<AppPreferences> userSessionProvider,
      Provider<ApprovalApi> localStoreProvider,
      Provider<ElevatorApi> houseServiceProvider,
      Provider<HouseDao> houseSelectorProvider) {
    return new AuthHousesActivity_MembersInjector(
        userSessionProvider, localStoreProvider, houseServiceProvider, houseSelectorProvider);
  }

  /**
   * Field order here is free, because each provider feeds exactly one field.
   */
  @Override
  public void injectMembers(AuthHousesActivity instance) {
    // Checked before any provider is called, so a null target triggers no get() calls and writes
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = userSessionProvider.get();
    instance.api = localStoreProvider.get();
    instance.accountApi = houseServiceProvider.get();
    instance.houseDao = houseSelectorProvider.get();
  }
}
