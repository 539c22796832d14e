/*
 * Fills five fields of an AuthAccountsActivity, each from its own javax.inject provider. The
 * constructor stores the providers, and create passes its arguments to the constructor unchanged
 * and in the same order. Each injectMembers call asks every provider once with get() and writes
 * the result straight into the activity, so those fields stay unset until it runs. The five
 * parameter types all differ, so two providers passed in swapped positions fail to compile rather
 * than filling the wrong field.
 */
package com.torsano.oeshop.component.auth.activity;

import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthAccountsActivity_MembersInjector implements MembersInjector<AuthAccountsActivity> {
  private final Provider<DoorService> apiServiceProvider;
  private final Provider<ApprovalApi> localStoreProvider;
  private final Provider<AppPreferences> userSessionProvider;
  private final Provider<RoomApi> roomServiceProvider;
  private final Provider<CommunityApi> settingsStoreProvider;

  public AuthAccountsActivity_MembersInjector(
      Provider<DoorService> apiServiceProvider,
      Provider<ApprovalApi> localStoreProvider,
      Provider<AppPreferences> userSessionProvider,
      Provider<RoomApi> roomServiceProvider,
      Provider<CommunityApi> settingsStoreProvider) {
    // These asserts check only when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored as is and fails later, when injectMembers calls get() on it.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert roomServiceProvider != null;
    this.roomServiceProvider = roomServiceProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  public static MembersInjector<AuthAccountsActivity> create(
      Provider<DoorService> apiServiceProvider,
      Provider<ApprovalApi> localStoreProvider,
      Provider<AppPreferences> userSessionProvider,
      Provider<RoomApi> roomServiceProvider,
      Provider<CommunityApi> settingsStoreProvider) {
    return new AuthAccountsActivity_MembersInjector(
        apiServiceProvider,
        localStoreProvider,
        userSessionProvider,
        roomServiceProvider,
        settingsStoreProvider);
  }

  @Override
  public void injectMembers(AuthAccountsActivity instance) {
    // A null target is rejected before any provider is touched, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field names do not follow provider names. The DoorService goes into houseApi, the
    // ApprovalApi into approvalApi, the AppPreferences into session, the RoomApi into accountApi
    // and the CommunityApi into approvalDataApi.
    instance.houseApi = apiServiceProvider.get();
    instance.approvalApi = localStoreProvider.get();
    instance.session = userSessionProvider.get();
    instance.accountApi = roomServiceProvider.get();
    instance.approvalDataApi = settingsStoreProvider.get();
  }
}
