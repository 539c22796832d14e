/*
 * Sets PaymentFragment's paymentApi from a WalletApi provider stored at construction; each
 * injectMembers call first rejects a null fragment, then calls the provider's get().
 */
package com.torsano.oeshop.component.me.fragment;

import com.torsano.oeshop.api.WalletApi;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaymentFragmentMembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<WalletApi> paymentRepositoryProvider;

  public PaymentFragmentMembersInjector(Provider<WalletApi> paymentRepositoryProvider) {
    // Checked only with assertions enabled, so a null provider can otherwise reach injectMembers.
    assert paymentRepositoryProvider != null;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<WalletApi> paymentRepositoryProvider) {
    return new PaymentFragmentMembersInjector(paymentRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.paymentApi = paymentRepositoryProvider.get();
  }
}
