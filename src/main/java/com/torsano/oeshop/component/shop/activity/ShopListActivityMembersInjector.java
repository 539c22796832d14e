/*
 * Dagger members injector for ShopListActivity that holds three providers. On each injectMembers
 * call it sets shopService from the MerchantApi provider, regionHelper from the AppPreferences
 * provider and shopApi from the HomeAdApi provider. create is a static shortcut to the constructor
 * with the same argument order.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.api.MerchantApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ShopListActivityMembersInjector
    implements MembersInjector<ShopListActivity> {
  private final Provider<MerchantApi> shopListRepositoryProvider;

  private final Provider<AppPreferences> accountProvider;

  private final Provider<HomeAdApi> shopApiProvider;

  public ShopListActivityMembersInjector(
      Provider<MerchantApi> shopListRepositoryProvider,
      Provider<AppPreferences> accountProvider,
      Provider<HomeAdApi> shopApiProvider) {
    // These assert statements check for null only when assertions are enabled at run time; with
    // them off, a null provider is stored and surfaces as a NullPointerException in injectMembers.
    assert shopListRepositoryProvider != null;
    this.shopListRepositoryProvider = shopListRepositoryProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert shopApiProvider != null;
    this.shopApiProvider = shopApiProvider;
  }

  public static MembersInjector<ShopListActivity> create(
      Provider<MerchantApi> shopListRepositoryProvider,
      Provider<AppPreferences> accountProvider,
      Provider<HomeAdApi> shopApiProvider) {
    return new ShopListActivityMembersInjector(
        shopListRepositoryProvider, accountProvider, shopApiProvider);
  }

  @Override
  public void injectMembers(ShopListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shopService = shopListRepositoryProvider.get();
    instance.regionHelper = accountProvider.get();
    instance.shopApi = shopApiProvider.get();
  }
}
