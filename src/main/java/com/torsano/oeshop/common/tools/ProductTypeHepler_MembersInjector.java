/*
 * A Dagger members injector that sets ProductTypeHepler's mGoodsApi from a provider each time
 * injectMembers runs.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.api.GoodsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected GoodsApi of ProductTypeHepler; called from its constructor.
 */
public final class ProductTypeHepler_MembersInjector implements MembersInjector<ProductTypeHepler> {
  private final Provider<GoodsApi> mGoodsApiProvider;

  public ProductTypeHepler_MembersInjector(Provider<GoodsApi> mGoodsApiProvider) {
    this.mGoodsApiProvider = mGoodsApiProvider;
  }

  public static MembersInjector<ProductTypeHepler> create(Provider<GoodsApi> mGoodsApiProvider) {
    return new ProductTypeHepler_MembersInjector(mGoodsApiProvider);
  }

  @Override
  public void injectMembers(ProductTypeHepler instance) {
    if (instance == null) {
      // Failing fast on null means no assignment is attempted on a missing instance.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh provider.get(), so what an instance receives depends on the
    // binding's scope; the field must stay non-private and in this package for this direct
    // assignment to compile.
    instance.mGoodsApi = mGoodsApiProvider.get();
  }
}
