/*
 * Fills the injected MainApi field of a UserInfoHelper from a Provider, as a Dagger
 * MembersInjector. injectMembers rejects a null instance with a NullPointerException, while
 * injectMMainService sets the same field with no such check. Each call asks the provider again for
 * its value.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.api.MainApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoHelper_MembersInjector implements MembersInjector<UserInfoHelper> {
  private final Provider<MainApi> mMainServiceProvider;

  public UserInfoHelper_MembersInjector(Provider<MainApi> mMainServiceProvider) {
    this.mMainServiceProvider = mMainServiceProvider;
  }

  public static MembersInjector<UserInfoHelper> create(Provider<MainApi> mMainServiceProvider) {
      return new UserInfoHelper_MembersInjector(mMainServiceProvider);
  }

  @Override
  public void injectMembers(UserInfoHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mMainService = mMainServiceProvider.get();
  }

  public static void injectMMainService(UserInfoHelper instance, Provider<MainApi> mMainServiceProvider) {
    instance.mMainService = mMainServiceProvider.get();
  }
}
