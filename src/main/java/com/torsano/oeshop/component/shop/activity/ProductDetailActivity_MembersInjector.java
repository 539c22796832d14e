/*
 * Fills a ProductDetailActivity's session, collectApi and shopApi fields from three providers.
 * Each injectMembers call asks every provider again, so whether instances are shared depends on
 * how the providers are scoped. create is the same as calling the constructor.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.CollectApi;
import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<UserSession> sessionProvider;

  private final Provider<CollectApi> collectApiProvider;

  private final Provider<ShopApi> shopApiProvider;

  public ProductDetailActivity_MembersInjector(
      Provider<UserSession> sessionProvider,
      Provider<CollectApi> collectApiProvider,
      Provider<ShopApi> shopApiProvider) {
    this.sessionProvider = sessionProvider;
    this.collectApiProvider = collectApiProvider;
    this.shopApiProvider = shopApiProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(
      Provider<UserSession> sessionProvider,
      Provider<CollectApi> collectApiProvider,
      Provider<ShopApi> shopApiProvider) {
    return new ProductDetailActivity_MembersInjector(sessionProvider, collectApiProvider, shopApiProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    // A null instance fails before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in order. If a provider throws, the fields set before it stay set.
    instance.session = sessionProvider.get();
    instance.collectApi = collectApiProvider.get();
    instance.shopApi = shopApiProvider.get();
  }
}
