/*
 * Fills five service and session fields of a ProductListActivity from providers, one get per field
 * on each injectMembers call. The field names do not match the types: productService receives a
 * ShopApi and searchService receives a SearchApi. create is the same as calling the constructor.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.AdvertService;
import com.torsano.oeshop.api.SearchApi;
import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.api.ShopService;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListActivity_MembersInjector implements MembersInjector<ProductListActivity> {
  /**
   * Source for productService, which is typed ShopApi.
   */
  private final Provider<ShopApi> productServiceProvider;

  private final Provider<AdvertService> advertServiceProvider;

  private final Provider<ShopService> shopServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Source for searchService, which is typed SearchApi.
   */
  private final Provider<SearchApi> searchServiceProvider;

  public ProductListActivity_MembersInjector(
      Provider<ShopApi> productServiceProvider,
      Provider<AdvertService> advertServiceProvider,
      Provider<ShopService> shopServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SearchApi> searchServiceProvider) {
    this.productServiceProvider = productServiceProvider;
    this.advertServiceProvider = advertServiceProvider;
    this.shopServiceProvider = shopServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  public static MembersInjector<ProductListActivity> create(
      Provider<ShopApi> productServiceProvider,
      Provider<AdvertService> advertServiceProvider,
      Provider<ShopService> shopServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SearchApi> searchServiceProvider) {
    return new ProductListActivity_MembersInjector(productServiceProvider, advertServiceProvider, shopServiceProvider, userSessionProvider, searchServiceProvider);
  }

  @Override
  public void injectMembers(ProductListActivity instance) {
    // A null instance fails before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in constructor-argument order. If a provider throws, the fields set before it
    // stay set.
    instance.productService = productServiceProvider.get();
    instance.advertService = advertServiceProvider.get();
    instance.shopService = shopServiceProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.searchService = searchServiceProvider.get();
  }
}
