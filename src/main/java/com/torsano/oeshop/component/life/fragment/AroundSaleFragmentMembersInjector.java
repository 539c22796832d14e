/*
 * Dagger members injector that fills an AroundSaleFragment from two providers, one for the
 * HomeAdApi service and one for AppPreferences. create builds it from those providers, and
 * injectMembers passes the providers themselves to the static LifeTabFragmentInjector helpers
 * instead of assigning resolved instances.
 */
package com.torsano.oeshop.component.life.fragment;

import javax.inject.Provider;

import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.component.main.fragment.LifeTabFragmentInjector;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

public final class AroundSaleFragmentMembersInjector implements MembersInjector<AroundSaleFragment> {
  private final Provider<HomeAdApi> apiProvider;

  private final Provider<AppPreferences> sessionProvider;

  /**
   * The assert checks only run when JVM assertions are enabled. Otherwise a null provider is
   * stored without complaint.
   */
  public AroundSaleFragmentMembersInjector(Provider<HomeAdApi> apiProvider, Provider<AppPreferences> sessionProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<AroundSaleFragment> create(Provider<HomeAdApi> apiProvider, Provider<AppPreferences> sessionProvider) {
      return new AroundSaleFragmentMembersInjector(apiProvider, sessionProvider);
  }

  @Override
  public void injectMembers(AroundSaleFragment instance) {
    // A null target is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This passes the Provider object, not apiProvider.get(), so when and whether the value is
    // resolved is left to the helper.
    LifeTabFragmentInjector.injectApiService(instance, apiProvider);
    LifeTabFragmentInjector.injectSettingsStore(instance, sessionProvider);
  }
}
