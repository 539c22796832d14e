/*
 * Fills a FineGoodsFragment's userSession and goodsApi fields from two providers held since
 * construction; create is only a static form of the constructor.
 */
package com.torsano.oeshop.component.shop.fragment;

import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FineGoodsFragment_MembersInjector implements MembersInjector<FineGoodsFragment> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<ShopApi> goodsApiProvider;

  public FineGoodsFragment_MembersInjector(
      Provider<UserSession> userSessionProvider,
      Provider<ShopApi> goodsApiProvider) {
    this.userSessionProvider = userSessionProvider;
    this.goodsApiProvider = goodsApiProvider;
  }

  public static MembersInjector<FineGoodsFragment> create(
      Provider<UserSession> userSessionProvider,
      Provider<ShopApi> goodsApiProvider) {
    return new FineGoodsFragment_MembersInjector(userSessionProvider, goodsApiProvider);
  }

  @Override
  public void injectMembers(FineGoodsFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs once per call, session first, so whether instances are scoped or
    // fresh follows the provider's own rules.
    instance.userSession = userSessionProvider.get();
    instance.goodsApi = goodsApiProvider.get();
  }
}
