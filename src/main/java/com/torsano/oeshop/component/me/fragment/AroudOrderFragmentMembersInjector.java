/*
 * Fills the two dependency fields of an AroudOrderFragment from providers given at construction:
 * the MerchantApi provider feeds orderListModel and the OrderApi provider feeds orderService. Each
 * injectMembers call asks both providers again, so whether fragments share instances depends on
 * the providers.
 */
package com.torsano.oeshop.component.me.fragment;

import com.torsano.oeshop.api.MerchantApi;
import com.torsano.oeshop.api.OrderApi;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AroudOrderFragmentMembersInjector implements MembersInjector<AroudOrderFragment> {
  private final Provider<MerchantApi> serviceOrderRepositoryProvider;

  private final Provider<OrderApi> orderRepositoryProvider;

  public AroudOrderFragmentMembersInjector(
      Provider<MerchantApi> serviceOrderRepositoryProvider,
      Provider<OrderApi> orderRepositoryProvider) {
    // These are Java assert statements, so they only check when assertions are enabled; otherwise
    // a null provider is stored and fails later at get().
    assert serviceOrderRepositoryProvider != null;
    this.serviceOrderRepositoryProvider = serviceOrderRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<AroudOrderFragment> create(
      Provider<MerchantApi> serviceOrderRepositoryProvider,
      Provider<OrderApi> orderRepositoryProvider) {
    return new AroudOrderFragmentMembersInjector(
        serviceOrderRepositoryProvider, orderRepositoryProvider);
  }

  @Override
  public void injectMembers(AroudOrderFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.orderListModel = serviceOrderRepositoryProvider.get();
    instance.orderService = orderRepositoryProvider.get();
  }
}
