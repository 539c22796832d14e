/*
 * Fills the dependency fields of a CarVisitorPassFragment through Dagger's MembersInjector
 * contract. Three Providers are captured once, either directly or through create, and each
 * injection asks every provider for a value and writes it into the fragment. Nothing is cached
 * here, so whether repeated injections share instances depends entirely on the providers.
 */
package com.torsano.oeshop.component.family.fragment;

import com.torsano.oeshop.api.AreaApi;
import com.torsano.oeshop.api.VisitorCarApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarVisitorPassFragmentInjector implements MembersInjector<CarVisitorPassFragment> {
  private final Provider<AppPreferences> settingsProvider;

  private final Provider<VisitorCarApi> viewModelProvider;

  private final Provider<AreaApi> helperProvider;

  public CarVisitorPassFragmentInjector(
      Provider<AppPreferences> settingsProvider,
      Provider<VisitorCarApi> viewModelProvider,
      Provider<AreaApi> helperProvider) {
    // Java assert only runs when assertions are enabled, so with them off a null provider is
    // accepted here and fails later at get().
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<CarVisitorPassFragment> create(
      Provider<AppPreferences> settingsProvider,
      Provider<VisitorCarApi> viewModelProvider,
      Provider<AreaApi> helperProvider) {
    return new CarVisitorPassFragmentInjector(settingsProvider, viewModelProvider, helperProvider);
  }

  @Override
  public void injectMembers(CarVisitorPassFragment instance) {
    injectFragment(instance);
  }

  /**
   * Rejects a null fragment before any provider is touched, so no provider is asked for a value in
   * that case.
   */
  public void injectFragment(CarVisitorPassFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked in field order; if a later get() throws, the earlier fields stay
    // assigned.
    instance.userSession = settingsProvider.get();
    instance.visitorCarApi = viewModelProvider.get();
    instance.unitApi = helperProvider.get();
  }
}
