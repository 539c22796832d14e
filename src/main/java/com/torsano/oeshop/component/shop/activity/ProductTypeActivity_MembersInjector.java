/*
 * Fills a ProductTypeActivity's shopApi, dataService and categoryLoader fields from providers,
 * calling get once per field on each injectMembers call. dataService receives an AdvertService.
 * create is the same as calling the constructor.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.AdvertService;
import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.common.tools.CategoryLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductTypeActivity_MembersInjector implements MembersInjector<ProductTypeActivity> {
  private final Provider<ShopApi> shopApiProvider;

  /**
   * Source for dataService, which is typed AdvertService.
   */
  private final Provider<AdvertService> dataServiceProvider;

  private final Provider<CategoryLoader> categoryLoaderProvider;

  public ProductTypeActivity_MembersInjector(
      Provider<ShopApi> shopApiProvider,
      Provider<AdvertService> dataServiceProvider,
      Provider<CategoryLoader> categoryLoaderProvider) {
    this.shopApiProvider = shopApiProvider;
    this.dataServiceProvider = dataServiceProvider;
    this.categoryLoaderProvider = categoryLoaderProvider;
  }

  public static MembersInjector<ProductTypeActivity> create(
      Provider<ShopApi> shopApiProvider,
      Provider<AdvertService> dataServiceProvider,
      Provider<CategoryLoader> categoryLoaderProvider) {
    return new ProductTypeActivity_MembersInjector(shopApiProvider, dataServiceProvider, categoryLoaderProvider);
  }

  @Override
  public void injectMembers(ProductTypeActivity instance) {
    // A null instance fails before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields set before it stay set.
    instance.shopApi = shopApiProvider.get();
    instance.dataService = dataServiceProvider.get();
    instance.categoryLoader = categoryLoaderProvider.get();
  }
}
