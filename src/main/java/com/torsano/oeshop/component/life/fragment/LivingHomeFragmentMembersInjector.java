/*
 * Dagger members injector for LivingHomeFragment that resolves one HomeAdApi and one
 * AppPreferences from its providers and writes them into the fragment's lifeApi and session
 * fields.
 */
package com.torsano.oeshop.component.life.fragment;

import javax.inject.Provider;

import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

public final class LivingHomeFragmentMembersInjector implements MembersInjector<LivingHomeFragment> {
  private final Provider<HomeAdApi> apiProvider;

  private final Provider<AppPreferences> sessionProvider;

  /**
   * These null checks are asserts and do nothing unless assertions are enabled.
   */
  public LivingHomeFragmentMembersInjector(Provider<HomeAdApi> apiProvider, Provider<AppPreferences> sessionProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<LivingHomeFragment> create(Provider<HomeAdApi> apiProvider, Provider<AppPreferences> sessionProvider) {
      return new LivingHomeFragmentMembersInjector(apiProvider, sessionProvider);
  }

  @Override
  public void injectMembers(LivingHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so lifeApi and session must stay non-private and visible to
    // this package.
    instance.lifeApi = apiProvider.get();
    instance.session = sessionProvider.get();
  }
}
