/*
 * Fills SetPwdActivity's accountSession, shopService and userService fields from three providers
 * held since construction; create simply wraps the constructor. injectMembers rejects a null
 * instance, then takes one value from each provider. It must therefore run before the activity
 * reads any of those fields.
 */
package com.torsano.oeshop.component.account.activity;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.PhoneVerifyApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPwdActivity_MembersInjector implements MembersInjector<SetPwdActivity> {
  private final Provider<AppPreferences> accountSessionProvider;
  private final Provider<PhoneVerifyApi> shopServiceProvider;
  private final Provider<MainApi> userServiceProvider;

  public SetPwdActivity_MembersInjector(
      Provider<AppPreferences> accountSessionProvider,
      Provider<PhoneVerifyApi> shopServiceProvider,
      Provider<MainApi> userServiceProvider) {
    // These null checks take effect only with assertions enabled. Without them, a null provider
    // throws on the first injectMembers call instead.
    assert accountSessionProvider != null;
    this.accountSessionProvider = accountSessionProvider;
    assert shopServiceProvider != null;
    this.shopServiceProvider = shopServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<SetPwdActivity> create(
      Provider<AppPreferences> accountSessionProvider,
      Provider<PhoneVerifyApi> shopServiceProvider,
      Provider<MainApi> userServiceProvider) {
    return new SetPwdActivity_MembersInjector(
        accountSessionProvider, shopServiceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(SetPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider feeds the @Inject field of its own type: AppPreferences, PhoneVerifyApi and
    // MainApi in turn.
    instance.accountSession = accountSessionProvider.get();
    instance.shopService = shopServiceProvider.get();
    instance.userService = userServiceProvider.get();
  }
}
