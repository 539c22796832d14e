/*
 * Supplies a ShopDetailFragment with a ProductApi through Dagger. create builds the injector
 * around a provider, and each injectMembers call asks that provider for one ProductApi and stores
 * it in productDetailApi, rejecting a null fragment.
 */
package com.torsano.commerce.fragment;

import com.torsano.commerce.component.api.ProductApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ShopDetailFragment_MembersInjector
    implements MembersInjector<ShopDetailFragment> {
  private final Provider<ProductApi> presenterProvider;

  /**
   * A null provider is rejected here only when JVM assertions are enabled; otherwise it is stored
   * and injectMembers later throws NullPointerException.
   */
  public ShopDetailFragment_MembersInjector(Provider<ProductApi> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopDetailFragment> create(
      Provider<ProductApi> presenterProvider) {
    return new ShopDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.productDetailApi = presenterProvider.get();
  }
}
