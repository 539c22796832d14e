/*
 * Dagger members injector for LocalSelectFragment. It first runs the two shared
 * LifeTabFragmentInjector steps, which take the home-ad and preferences providers, and then sets
 * the fragment's own localApi and session fields. The preferences provider is used by both stages.
 */
package com.torsano.oeshop.component.life.fragment;

import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.api.ProductApi;
import com.torsano.oeshop.component.main.fragment.LifeTabFragmentInjector;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalSelectFragmentMembersInjector implements MembersInjector<LocalSelectFragment> {
  private final Provider<HomeAdApi> homeAdApiProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ProductApi> productApiProvider;

  public LocalSelectFragmentMembersInjector(Provider<HomeAdApi> homeAdApiProvider, Provider<AppPreferences> appPreferencesProvider, Provider<ProductApi> productApiProvider) {  
    assert homeAdApiProvider != null;
    this.homeAdApiProvider = homeAdApiProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert productApiProvider != null;
    this.productApiProvider = productApiProvider;
  }

  public static MembersInjector<LocalSelectFragment> create(Provider<HomeAdApi> homeAdApiProvider, Provider<AppPreferences> appPreferencesProvider, Provider<ProductApi> productApiProvider) {
      return new LocalSelectFragmentMembersInjector(homeAdApiProvider, appPreferencesProvider, productApiProvider);
  }

  @Override
  public void injectMembers(LocalSelectFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(LocalSelectFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared injector steps run before the fragment's own fields are set, matching the order
    // in which superclass members are injected.
    LifeTabFragmentInjector.injectApiService(instance, homeAdApiProvider);
    LifeTabFragmentInjector.injectSettingsStore(instance, appPreferencesProvider);
    instance.localApi = productApiProvider.get();
    // The preferences provider is asked again here rather than reusing an earlier result, so
    // whether session matches the object the shared step injected depends on that provider.
    instance.session = appPreferencesProvider.get();
  }

}
