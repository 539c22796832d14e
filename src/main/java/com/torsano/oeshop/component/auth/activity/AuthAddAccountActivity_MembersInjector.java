/*
 * Injects a DoorService, an ApprovalApi and an AppPreferences into an AuthAddAccountActivity, each
 * read from its own provider. The constructor and create take the providers in that order, and
 * injectMembers pulls one value from each provider per call.
 */
package com.torsano.oeshop.component.auth.activity;

import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthAddAccountActivity_MembersInjector implements MembersInjector<AuthAddAccountActivity> {
  private final Provider<DoorService> apiServiceProvider;
  private final Provider<ApprovalApi> localStoreProvider;
  private final Provider<AppPreferences> userSessionProvider;

  public AuthAddAccountActivity_MembersInjector(
      Provider<DoorService> apiServiceProvider,
      Provider<ApprovalApi> localStoreProvider,
      Provider<AppPreferences> userSessionProvider) {
    // These asserts check only with assertions enabled. Without them, a null provider is kept and
    // first fails inside injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<AuthAddAccountActivity> create(
      Provider<DoorService> apiServiceProvider,
      Provider<ApprovalApi> localStoreProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new AuthAddAccountActivity_MembersInjector(
        apiServiceProvider, localStoreProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(AuthAddAccountActivity instance) {
    // Throwing here, before any get(), means a null target never triggers provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The DoorService lands in authHelper and the ApprovalApi in authApi. The field names say
    // nothing about these types.
    instance.authHelper = apiServiceProvider.get();
    instance.authApi = localStoreProvider.get();
    instance.session = userSessionProvider.get();
  }
}
