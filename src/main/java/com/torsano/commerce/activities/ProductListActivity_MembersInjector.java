/*
 * Injects a ProductListActivity from four Providers held in fixed order: AdApi, ProductApi,
 * SearchApi and OrderService. Each injectMembers call takes one value from every provider and
 * writes them to advertApi, productApi, searchApi and shopApi respectively. All four parameter
 * types differ, so reordering arguments to create or the constructor is a compile error.
 */
package com.torsano.commerce.activities;

import javax.inject.Provider;

import com.torsano.commerce.component.api.AdApi;
import com.torsano.commerce.component.api.OrderService;
import com.torsano.commerce.component.api.ProductApi;
import com.torsano.commerce.component.api.SearchApi;

import dagger.MembersInjector;

public final class ProductListActivity_MembersInjector implements MembersInjector<ProductListActivity> {
  private final Provider<AdApi> presenterProvider;

  private final Provider<ProductApi> secondPresenterProvider;

  private final Provider<SearchApi> thirdPresenterProvider;

  /**
   * Its OrderService value is written to the activity's shopApi field.
   */
  private final Provider<OrderService> fourthPresenterProvider;

  public ProductListActivity_MembersInjector(Provider<AdApi> presenterProvider, Provider<ProductApi> secondPresenterProvider, Provider<SearchApi> thirdPresenterProvider, Provider<OrderService> fourthPresenterProvider) {
    // Each assert below runs only with JVM assertions enabled; otherwise nulls are stored and
    // surface as NullPointerException at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secondPresenterProvider != null;
    this.secondPresenterProvider = secondPresenterProvider;
    assert thirdPresenterProvider != null;
    this.thirdPresenterProvider = thirdPresenterProvider;
    assert fourthPresenterProvider != null;
    this.fourthPresenterProvider = fourthPresenterProvider;
  }

  public static MembersInjector<ProductListActivity> create(Provider<AdApi> presenterProvider, Provider<ProductApi> secondPresenterProvider, Provider<SearchApi> thirdPresenterProvider, Provider<OrderService> fourthPresenterProvider) {
    return new ProductListActivity_MembersInjector(presenterProvider, secondPresenterProvider, thirdPresenterProvider, fourthPresenterProvider);
  }

  @Override
  public void injectMembers(ProductListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow provider order; if one get() throws, the fields after it keep their
    // previous values.
    instance.advertApi = presenterProvider.get();
    instance.productApi = secondPresenterProvider.get();
    instance.searchApi = thirdPresenterProvider.get();
    instance.shopApi = fourthPresenterProvider.get();
  }
}
