/*
 * Dagger members injector for PayCheckOrderUtils: it keeps an OrderApi provider and, when
 * injectMembers is called, assigns the value of provider.get() to the package-visible
 * mOrderService field.
 */
package com.torsano.oeshop.common;

import com.torsano.oeshop.api.OrderApi;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PayCheckOrderUtils_MembersInjector implements MembersInjector<PayCheckOrderUtils> {
  private final Provider<OrderApi> mOrderServiceProvider;

  public PayCheckOrderUtils_MembersInjector(Provider<OrderApi> mOrderServiceProvider) {
    this.mOrderServiceProvider = mOrderServiceProvider;
  }

  public static MembersInjector<PayCheckOrderUtils> create(
      Provider<OrderApi> mOrderServiceProvider) {
    return new PayCheckOrderUtils_MembersInjector(mOrderServiceProvider);
  }

  @Override
  public void injectMembers(PayCheckOrderUtils instance) {
    // A null target fails at once with a NullPointerException carrying this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mOrderService = mOrderServiceProvider.get();
  }

  /**
   * Static variant that assigns the field without the null check.
   */
  public static void injectMOrderService(
      PayCheckOrderUtils instance, Provider<OrderApi> mOrderServiceProvider) {
    instance.mOrderService = mOrderServiceProvider.get();
  }
}
