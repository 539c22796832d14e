/*
 * Fills a MyServiceOrderFragment's orderService from a MerchantApi provider and its orderApi from
 * an OrderApi provider, both kept from construction. Each injectMembers call checks the fragment
 * for null and then calls get() on both providers, in that order.
 */
package com.torsano.oeshop.component.me.fragment;

import com.torsano.oeshop.api.MerchantApi;
import com.torsano.oeshop.api.OrderApi;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyServiceOrderFragmentMembersInjector implements MembersInjector<MyServiceOrderFragment> {
  private final Provider<MerchantApi> serviceOrderRepositoryProvider;

  private final Provider<OrderApi> orderRepositoryProvider;

  public MyServiceOrderFragmentMembersInjector(
      Provider<MerchantApi> serviceOrderRepositoryProvider,
      Provider<OrderApi> orderRepositoryProvider) {
    // Java asserts, so these checks run only with assertions enabled; otherwise a null provider
    // fails later, at injection.
    assert serviceOrderRepositoryProvider != null;
    this.serviceOrderRepositoryProvider = serviceOrderRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<MyServiceOrderFragment> create(
      Provider<MerchantApi> serviceOrderRepositoryProvider,
      Provider<OrderApi> orderRepositoryProvider) {
    return new MyServiceOrderFragmentMembersInjector(
        serviceOrderRepositoryProvider, orderRepositoryProvider);
  }

  @Override
  public void injectMembers(MyServiceOrderFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.orderService = serviceOrderRepositoryProvider.get();
    instance.orderApi = orderRepositoryProvider.get();
  }
}
