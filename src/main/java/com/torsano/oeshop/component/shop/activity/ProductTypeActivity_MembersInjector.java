package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.AdvertService;
import com.torsano.oeshop.api.ShopApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductTypeActivity_MembersInjector implements MembersInjector<ProductTypeActivity> {
  private final Provider<ShopApi> shopApiProvider;

  private final Provider<AdvertService> dataServiceProvider;

  public ProductTypeActivity_MembersInjector(
      Provider<ShopApi> shopApiProvider,
      Provider<AdvertService> dataServiceProvider) {
    this.shopApiProvider = shopApiProvider;
    this.dataServiceProvider = dataServiceProvider;
  }

  public static MembersInjector<ProductTypeActivity> create(
      Provider<ShopApi> shopApiProvider,
      Provider<AdvertService> dataServiceProvider) {
    return new ProductTypeActivity_MembersInjector(shopApiProvider, dataServiceProvider);
  }

  @Override
  public void injectMembers(ProductTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shopApi = shopApiProvider.get();
    instance.dataService = dataServiceProvider.get();
  }
}
