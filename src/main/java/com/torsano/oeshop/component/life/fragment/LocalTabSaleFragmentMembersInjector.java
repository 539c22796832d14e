/*
 * Dagger members injector for LocalTabSaleFragment. It has no fields of its own to set and only
 * forwards the home-ad and preferences providers to the shared LifeTabFragmentInjector steps.
 * create wraps the constructor, and injectMembers delegates to injectFragment.
 */
package com.torsano.oeshop.component.life.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.component.main.fragment.LifeTabFragmentInjector;
import com.torsano.oeshop.data.AppPreferences;

public final class LocalTabSaleFragmentMembersInjector implements MembersInjector<LocalTabSaleFragment> {
  private final Provider<HomeAdApi> homeAdApiProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public LocalTabSaleFragmentMembersInjector(Provider<HomeAdApi> homeAdApiProvider, Provider<AppPreferences> appPreferencesProvider) {  
    assert homeAdApiProvider != null;
    this.homeAdApiProvider = homeAdApiProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<LocalTabSaleFragment> create(Provider<HomeAdApi> homeAdApiProvider, Provider<AppPreferences> appPreferencesProvider) {
      return new LocalTabSaleFragmentMembersInjector(homeAdApiProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(LocalTabSaleFragment instance) {
    injectFragment(instance);
  }

  /**
   * A null fragment is rejected before any shared step runs, so no partial injection happens.
   */
  public void injectFragment(LocalTabSaleFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LifeTabFragmentInjector.injectApiService(instance, homeAdApiProvider);
    LifeTabFragmentInjector.injectSettingsStore(instance, appPreferencesProvider);
  }

}
