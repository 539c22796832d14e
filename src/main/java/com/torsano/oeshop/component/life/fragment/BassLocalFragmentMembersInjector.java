/*
 * Dagger members injector for BassLocalFragment that reads one instance from each provider and
 * writes it straight into the fragment's productApi and userSession fields.
 */
package com.torsano.oeshop.component.life.fragment;

import com.torsano.oeshop.api.ProductApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BassLocalFragmentMembersInjector implements MembersInjector<BassLocalFragment> {
  private final Provider<ProductApi> apiProvider;

  private final Provider<AppPreferences> sessionProvider;

  /**
   * The asserts are active only with JVM assertions enabled. Without them, a null provider
   * surfaces later as a NullPointerException in injectMembers.
   */
  public BassLocalFragmentMembersInjector(Provider<ProductApi> apiProvider, Provider<AppPreferences> sessionProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BassLocalFragment> create(Provider<ProductApi> apiProvider, Provider<AppPreferences> sessionProvider) {
      return new BassLocalFragmentMembersInjector(apiProvider, sessionProvider);
  }

  @Override
  public void injectMembers(BassLocalFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share one instance depends on how the
    // provider is bound.
    instance.productApi = apiProvider.get();
    instance.userSession = sessionProvider.get();
  }
}
