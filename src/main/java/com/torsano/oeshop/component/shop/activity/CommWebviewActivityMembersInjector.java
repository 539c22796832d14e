/*
 * Dagger members injector that fills the two injected fields of CommWebviewActivity. The
 * AppPreferences provider supplies userSettings and the HomeAdApi provider supplies apiService.
 * The static create factory forwards to the constructor, which keeps both providers, and
 * injectMembers asks each provider for a value every time an activity is injected.
 */
package com.torsano.oeshop.component.shop.activity;

import javax.inject.Provider;

import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

public final class CommWebviewActivityMembersInjector
    implements MembersInjector<CommWebviewActivity> {
  private final Provider<AppPreferences> accountProvider;

  private final Provider<HomeAdApi> shopApiProvider;

  /**
   * The null checks are Java assert statements, so they run only when assertions are enabled;
   * otherwise a null provider is stored and fails later, inside injectMembers.
   */
  public CommWebviewActivityMembersInjector(
      Provider<AppPreferences> accountProvider, Provider<HomeAdApi> shopApiProvider) {
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert shopApiProvider != null;
    this.shopApiProvider = shopApiProvider;
  }

  public static MembersInjector<CommWebviewActivity> create(
      Provider<AppPreferences> accountProvider, Provider<HomeAdApi> shopApiProvider) {
    return new CommWebviewActivityMembersInjector(accountProvider, shopApiProvider);
  }

  @Override
  public void injectMembers(CommWebviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSettings = accountProvider.get();
    instance.apiService = shopApiProvider.get();
  }
}
