/*
 * Fills the injected PhoneVerifyApi field of a ValidateCodeHelper from a Provider, as a Dagger
 * MembersInjector. injectMembers throws a NullPointerException for a null instance, while
 * injectMService assigns the field directly with no such check. The provider is asked again on
 * every call.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.api.PhoneVerifyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidateCodeHelper_MembersInjector
    implements MembersInjector<ValidateCodeHelper> {
  private final Provider<PhoneVerifyApi> mServiceProvider;

  public ValidateCodeHelper_MembersInjector(Provider<PhoneVerifyApi> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<ValidateCodeHelper> create(
      Provider<PhoneVerifyApi> mServiceProvider) {
      return new ValidateCodeHelper_MembersInjector(mServiceProvider);
  }

  @Override
  public void injectMembers(ValidateCodeHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mService = mServiceProvider.get();
  }

  public static void injectMService(
      ValidateCodeHelper instance, Provider<PhoneVerifyApi> mServiceProvider) {
    instance.mService = mServiceProvider.get();
  }
}
