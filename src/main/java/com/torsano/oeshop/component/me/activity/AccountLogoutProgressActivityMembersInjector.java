/*
 * Fills the two injected fields of an AccountLogoutProgressActivity from two providers given at
 * construction. The constructor and create only store the providers. injectMembers hands off to
 * injectFields, which rejects a null activity and then calls get on each provider once per
 * injection.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.PhoneVerifyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLogoutProgressActivityMembersInjector implements MembersInjector<AccountLogoutProgressActivity> {
  private final Provider<PhoneVerifyApi> smsApiProvider;

  private final Provider<MainApi> accountApiProvider;

  public AccountLogoutProgressActivityMembersInjector(
      Provider<PhoneVerifyApi> smsApiProvider, Provider<MainApi> accountApiProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored as is.
    assert smsApiProvider != null;
    this.smsApiProvider = smsApiProvider;
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<AccountLogoutProgressActivity> create(
      Provider<PhoneVerifyApi> smsApiProvider, Provider<MainApi> accountApiProvider) {
      return new AccountLogoutProgressActivityMembersInjector(smsApiProvider, accountApiProvider);
  }

  @Override
  public void injectMembers(AccountLogoutProgressActivity instance) {
    injectFields(instance);
  }

  public void injectFields(AccountLogoutProgressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The PhoneVerifyApi provider fills the field named accountService and the MainApi provider
    // fills userService; the pairing follows the types, not the provider names.
    instance.accountService = smsApiProvider.get();
    instance.userService = accountApiProvider.get();

  }


}
