/*
 * Sets the ShopApi field goodsApi on a ShopDetailFragment from the provider held since
 * construction.
 */
package com.torsano.oeshop.component.shop.fragment;

import com.torsano.oeshop.api.ShopApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopDetailFragment_MembersInjector implements MembersInjector<ShopDetailFragment> {
  private final Provider<ShopApi> goodsApiProvider;

  public ShopDetailFragment_MembersInjector(
      Provider<ShopApi> goodsApiProvider) {
    this.goodsApiProvider = goodsApiProvider;
  }

  public static MembersInjector<ShopDetailFragment> create(
      Provider<ShopApi> goodsApiProvider) {
    return new ShopDetailFragment_MembersInjector(goodsApiProvider);
  }

  @Override
  public void injectMembers(ShopDetailFragment instance) {
    // Null targets fail with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is asked afresh on each injection, and the provider decides whether the API object is
    // shared.
    instance.goodsApi = goodsApiProvider.get();
  }
}
