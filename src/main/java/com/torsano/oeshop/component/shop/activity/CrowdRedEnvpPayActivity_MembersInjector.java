/*
 * Dagger members injector for CrowdRedEnvpPayActivity. It holds an ApiService provider and a
 * UserSession provider. injectMembers assigns the first to apiService and the second to the field
 * named store.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.ApiService;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrowdRedEnvpPayActivity_MembersInjector implements MembersInjector<CrowdRedEnvpPayActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserSession> storeProvider;

  public CrowdRedEnvpPayActivity_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<UserSession> storeProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<CrowdRedEnvpPayActivity> create(
      Provider<ApiService> apiServiceProvider,
      Provider<UserSession> storeProvider) {
    return new CrowdRedEnvpPayActivity_MembersInjector(apiServiceProvider, storeProvider);
  }

  @Override
  public void injectMembers(CrowdRedEnvpPayActivity instance) {
    // A null activity throws NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    // The UserSession value goes into a field named store; only the type ties it to the session
    // provider.
    instance.store = storeProvider.get();
  }
}
