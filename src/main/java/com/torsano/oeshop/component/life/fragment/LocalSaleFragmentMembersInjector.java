/*
 * Dagger members injector for LocalSaleFragment that fills its localApi and session fields from
 * two providers supplied at construction. Callers get one through create and call injectMembers,
 * which hands off to injectFragment.
 */
package com.torsano.oeshop.component.life.fragment;

import com.torsano.oeshop.api.ProductApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalSaleFragmentMembersInjector implements MembersInjector<LocalSaleFragment> {
  private final Provider<ProductApi> productApiProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public LocalSaleFragmentMembersInjector(Provider<ProductApi> productApiProvider, Provider<AppPreferences> appPreferencesProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at injection time.
    assert productApiProvider != null;
    this.productApiProvider = productApiProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<LocalSaleFragment> create(Provider<ProductApi> productApiProvider, Provider<AppPreferences> appPreferencesProvider) {
      return new LocalSaleFragmentMembersInjector(productApiProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(LocalSaleFragment instance) {
    injectFragment(instance);
  }

  /**
   * Each provider is asked at injection time, not at construction, so every injected fragment gets
   * whatever the provider returns at that moment.
   */
  public void injectFragment(LocalSaleFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localApi = productApiProvider.get();
    instance.session = appPreferencesProvider.get();
  }

}
