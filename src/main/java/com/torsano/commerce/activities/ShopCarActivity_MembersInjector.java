/*
 * Injects a ShopCarActivity by writing one ProductApi, taken from the provider given to create or
 * the constructor, into productApi on each injectMembers call.
 */
package com.torsano.commerce.activities;

import javax.inject.Provider;

import com.torsano.commerce.component.api.ProductApi;

import dagger.MembersInjector;

public final class ShopCarActivity_MembersInjector implements MembersInjector<ShopCarActivity> {
  private final Provider<ProductApi> presenterProvider;

  public ShopCarActivity_MembersInjector(Provider<ProductApi> presenterProvider) {
    // Enforced only with assertions enabled; a null provider otherwise fails at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopCarActivity> create(Provider<ProductApi> presenterProvider) {
    return new ShopCarActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopCarActivity instance) {
    // Rejects null before consulting the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.productApi = presenterProvider.get();
  }
}
