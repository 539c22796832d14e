/*
 * Gives a LoginPhoneCheckActivity its MainApi through a single provider. Each time injectMembers
 * runs on a non-null instance, the provider's value is written to accountApi.
 */
package com.torsano.oeshop.component.account.activity;

import com.torsano.oeshop.api.MainApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhoneCheckActivity_MembersInjector implements MembersInjector<LoginPhoneCheckActivity> {
  private final Provider<MainApi> userServiceProvider;

  public LoginPhoneCheckActivity_MembersInjector(Provider<MainApi> userServiceProvider) {
    // Checked only when assertions are enabled, so otherwise a null provider surfaces at the first
    // injection.
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<LoginPhoneCheckActivity> create(
      Provider<MainApi> userServiceProvider) {
    return new LoginPhoneCheckActivity_MembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(LoginPhoneCheckActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountApi = userServiceProvider.get();
  }
}
