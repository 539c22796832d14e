/*
 * Supplies a DepositActivity with its ApiService2 and AppPreferences through the
 * dagger.MembersInjector contract: create or the constructor stores the two providers, and each
 * injectMembers call pulls one fresh value from each provider into the activity's apiService and
 * userStore fields.
 */
package com.torsano.oeshop.component.lottery.activity;

import com.torsano.oeshop.api.ApiService2;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

public final class DepositActivityInjector implements dagger.MembersInjector<DepositActivity> {
  private final Provider<ApiService2> apiServiceProvider;

  private final Provider<AppPreferences> userManagerProvider;

  public DepositActivityInjector(
      Provider<ApiService2> apiServiceProvider, Provider<AppPreferences> userManagerProvider) {
    // The asserts check the providers only when Java assertions are enabled; otherwise a null
    // provider is stored and fails with a NullPointerException at get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static dagger.MembersInjector<DepositActivity> create(
      Provider<ApiService2> apiServiceProvider, Provider<AppPreferences> userManagerProvider) {
    return new DepositActivityInjector(apiServiceProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(DepositActivity instance) {
    // A null target fails fast before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.userStore = userManagerProvider.get();
  }
}
