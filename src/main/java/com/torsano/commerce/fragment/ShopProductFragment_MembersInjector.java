/*
 * Supplies a ShopProductFragment with four services: payment, product, collect and comment. The
 * injector holds one provider per service, passed to create or the constructor in that fixed
 * order. injectMembers runs on a fragment that already exists, takes a value from each provider
 * and writes it straight into the matching fragment field.
 */
package com.torsano.commerce.fragment;

import com.torsano.commerce.component.api.CollectApi;
import com.torsano.commerce.component.api.CommentPresenter;
import com.torsano.commerce.component.api.PaymentService;
import com.torsano.commerce.component.api.ProductApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ShopProductFragment_MembersInjector implements MembersInjector<ShopProductFragment> {
  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<ProductApi> productApiProvider;

  private final Provider<CollectApi> collectApiProvider;

  private final Provider<CommentPresenter> commentPresenterProvider;

  /**
   * Each provider must be non-null; the asserts enforce this only when assertions are enabled, and
   * a null provider would otherwise throw from injectMembers.
   */
  public ShopProductFragment_MembersInjector(Provider<PaymentService> paymentServiceProvider, Provider<ProductApi> productApiProvider, Provider<CollectApi> collectApiProvider, Provider<CommentPresenter> commentPresenterProvider) {
    assert paymentServiceProvider != null;
    this.paymentServiceProvider = paymentServiceProvider;
    assert productApiProvider != null;
    this.productApiProvider = productApiProvider;
    assert collectApiProvider != null;
    this.collectApiProvider = collectApiProvider;
    assert commentPresenterProvider != null;
    this.commentPresenterProvider = commentPresenterProvider;
  }

  public static MembersInjector<ShopProductFragment> create(Provider<PaymentService> paymentServiceProvider, Provider<ProductApi> productApiProvider, Provider<CollectApi> collectApiProvider, Provider<CommentPresenter> commentPresenterProvider) {
    return new ShopProductFragment_MembersInjector(paymentServiceProvider, productApiProvider, collectApiProvider, commentPresenterProvider);
  }

  @Override
  public void injectMembers(ShopProductFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call makes one get per provider in this order, so injecting the same fragment twice
    // overwrites all four fields with the values the providers return the second time.
    instance.paymentService = paymentServiceProvider.get();
    instance.productApi = productApiProvider.get();
    instance.collectApi = collectApiProvider.get();
    instance.commentPresenter = commentPresenterProvider.get();
  }
}
