/*
 * Fills a ShopCarActivity's shopApi and userSession fields from two providers, calling get afresh
 * on each injectMembers call. Sharing between instances depends on the providers' scope. create is
 * the same as calling the constructor.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCarActivity_MembersInjector implements MembersInjector<ShopCarActivity> {
  private final Provider<ShopApi> shopApiProvider;

  private final Provider<UserSession> userSessionProvider;

  public ShopCarActivity_MembersInjector(
      Provider<ShopApi> shopApiProvider,
      Provider<UserSession> userSessionProvider) {
    this.shopApiProvider = shopApiProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<ShopCarActivity> create(
      Provider<ShopApi> shopApiProvider,
      Provider<UserSession> userSessionProvider) {
    return new ShopCarActivity_MembersInjector(shopApiProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(ShopCarActivity instance) {
    // A null instance fails before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shopApi = shopApiProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
