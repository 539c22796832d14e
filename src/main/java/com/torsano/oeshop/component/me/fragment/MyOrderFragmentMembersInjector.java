/*
 * Injects three service fields of a MyOrderFragment from providers given at construction. Keep the
 * pairing in mind when editing, because it does not follow the field names: the OrderApi provider
 * fills shopOrderApi, the OrderListApi provider fills orderApi and the ActivityApi provider fills
 * payCheckApi. injectMembers rejects a null fragment first, then calls get() on each provider
 * once, in that order.
 */
package com.torsano.oeshop.component.me.fragment;

import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.api.OrderListApi;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyOrderFragmentMembersInjector implements MembersInjector<MyOrderFragment> {
  private final Provider<OrderApi> orderRepositoryProvider;

  private final Provider<OrderListApi> myOrderRepositoryProvider;

  private final Provider<ActivityApi> orderActionRepositoryProvider;

  public MyOrderFragmentMembersInjector(
      Provider<OrderApi> orderRepositoryProvider,
      Provider<OrderListApi> myOrderRepositoryProvider,
      Provider<ActivityApi> orderActionRepositoryProvider) {
    // These asserts are active only with assertions enabled; otherwise a null provider is accepted
    // here and fails at its first get().
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert myOrderRepositoryProvider != null;
    this.myOrderRepositoryProvider = myOrderRepositoryProvider;
    assert orderActionRepositoryProvider != null;
    this.orderActionRepositoryProvider = orderActionRepositoryProvider;
  }

  public static MembersInjector<MyOrderFragment> create(
      Provider<OrderApi> orderRepositoryProvider,
      Provider<OrderListApi> myOrderRepositoryProvider,
      Provider<ActivityApi> orderActionRepositoryProvider) {
    return new MyOrderFragmentMembersInjector(
        orderRepositoryProvider, myOrderRepositoryProvider, orderActionRepositoryProvider);
  }

  @Override
  public void injectMembers(MyOrderFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.shopOrderApi = orderRepositoryProvider.get();
    instance.orderApi = myOrderRepositoryProvider.get();
    instance.payCheckApi = orderActionRepositoryProvider.get();
  }
}
