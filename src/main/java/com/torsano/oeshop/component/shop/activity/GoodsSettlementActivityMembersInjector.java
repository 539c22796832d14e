/*
 * Dagger members injector for GoodsSettlementActivity that keeps four providers and copies one
 * value from each into the activity's fields. The mapping goes by type, not by the provider names:
 * the ProductApi provider fills settlementApi, the OrderApi provider fills orderApi, the MainApi
 * provider fills addressApi and the AppPreferences provider fills userSession. create only
 * forwards its arguments to the constructor in the same order.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.api.ProductApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GoodsSettlementActivityMembersInjector
    implements MembersInjector<GoodsSettlementActivity> {
  private final Provider<ProductApi> orderRepositoryProvider;

  private final Provider<OrderApi> addressRepositoryProvider;

  private final Provider<MainApi> couponRepositoryProvider;

  private final Provider<AppPreferences> accountProvider;

  /**
   * No two of the four parameters share a type, so the compiler rejects swapped arguments. The
   * asserts check for null only when assertions are enabled.
   */
  public GoodsSettlementActivityMembersInjector(
      Provider<ProductApi> orderRepositoryProvider,
      Provider<OrderApi> addressRepositoryProvider,
      Provider<MainApi> couponRepositoryProvider,
      Provider<AppPreferences> accountProvider) {
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert couponRepositoryProvider != null;
    this.couponRepositoryProvider = couponRepositoryProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<GoodsSettlementActivity> create(
      Provider<ProductApi> orderRepositoryProvider,
      Provider<OrderApi> addressRepositoryProvider,
      Provider<MainApi> couponRepositoryProvider,
      Provider<AppPreferences> accountProvider) {
    return new GoodsSettlementActivityMembersInjector(
        orderRepositoryProvider, addressRepositoryProvider, couponRepositoryProvider, accountProvider);
  }

  @Override
  public void injectMembers(GoodsSettlementActivity instance) {
    // A null activity is rejected before any provider is asked, so no get call runs for an
    // injection that would fail.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settlementApi = orderRepositoryProvider.get();
    instance.orderApi = addressRepositoryProvider.get();
    instance.addressApi = couponRepositoryProvider.get();
    instance.userSession = accountProvider.get();
  }
}
