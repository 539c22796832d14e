/*
 * Injects four service fields of a ShopOrderFragment from providers passed, in the same order, to
 * create or to the constructor. The mapping is MainApi to shopApi, OrderApi to orderApi,
 * OrderListApi to statisticsApi and ActivityApi to hiplayOrderApi, so the last two fields have
 * different names from the provider fields that feed them. injectMembers checks the fragment for
 * null, then calls each provider's get() once, in declaration order.
 */
package com.torsano.oeshop.component.me.fragment;

import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.api.OrderListApi;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ShopOrderFragmentMembersInjector implements MembersInjector<ShopOrderFragment> {
  private final Provider<MainApi> shopOrderRepositoryProvider;

  private final Provider<OrderApi> orderRepositoryProvider;

  private final Provider<OrderListApi> myOrderRepositoryProvider;

  private final Provider<ActivityApi> orderActionRepositoryProvider;

  public ShopOrderFragmentMembersInjector(
      Provider<MainApi> shopOrderRepositoryProvider,
      Provider<OrderApi> orderRepositoryProvider,
      Provider<OrderListApi> myOrderRepositoryProvider,
      Provider<ActivityApi> orderActionRepositoryProvider) {
    // All four checks are Java asserts and are skipped unless assertions are enabled; a null
    // provider then throws only when injectMembers calls its get().
    assert shopOrderRepositoryProvider != null;
    this.shopOrderRepositoryProvider = shopOrderRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert myOrderRepositoryProvider != null;
    this.myOrderRepositoryProvider = myOrderRepositoryProvider;
    assert orderActionRepositoryProvider != null;
    this.orderActionRepositoryProvider = orderActionRepositoryProvider;
  }

  public static MembersInjector<ShopOrderFragment> create(
      Provider<MainApi> shopOrderRepositoryProvider,
      Provider<OrderApi> orderRepositoryProvider,
      Provider<OrderListApi> myOrderRepositoryProvider,
      Provider<ActivityApi> orderActionRepositoryProvider) {
    return new ShopOrderFragmentMembersInjector(
        shopOrderRepositoryProvider,
        orderRepositoryProvider,
        myOrderRepositoryProvider,
        orderActionRepositoryProvider);
  }

  @Override
  public void injectMembers(ShopOrderFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.shopApi = shopOrderRepositoryProvider.get();
    instance.orderApi = orderRepositoryProvider.get();
    instance.statisticsApi = myOrderRepositoryProvider.get();
    instance.hiplayOrderApi = orderActionRepositoryProvider.get();
  }
}
