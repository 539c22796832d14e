/*
 * Injects a ProductDetailActivity from two Providers, writing a CollectApi into collectService and
 * a ProductApi into productService on each injectMembers call. Because the two parameters have
 * different types, passing them to create or the constructor in the wrong order does not compile.
 */
package com.torsano.commerce.activities;

import javax.inject.Provider;

import com.torsano.commerce.component.api.CollectApi;
import com.torsano.commerce.component.api.ProductApi;

import dagger.MembersInjector;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<CollectApi> presenterProvider;

  private final Provider<ProductApi> secondPresenterProvider;

  public ProductDetailActivity_MembersInjector(Provider<CollectApi> presenterProvider, Provider<ProductApi> secondPresenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    // Same assertion-only check for the second provider.
    assert secondPresenterProvider != null;
    this.secondPresenterProvider = secondPresenterProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(Provider<CollectApi> presenterProvider, Provider<ProductApi> secondPresenterProvider) {
    return new ProductDetailActivity_MembersInjector(presenterProvider, secondPresenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // collectService is assigned first; an exception from its provider leaves productService unset
    // for this call.
    instance.collectService = presenterProvider.get();
    instance.productService = secondPresenterProvider.get();
  }
}
