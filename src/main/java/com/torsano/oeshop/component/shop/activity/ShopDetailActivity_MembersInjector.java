/*
 * Fills four fields of a ShopDetailActivity from providers, calling get once per field on each
 * injectMembers call. The names differ from the types: shopService receives a SearchApi and
 * shopOpsApi receives a CommentApi. create is the same as calling the constructor.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.CollectApi;
import com.torsano.oeshop.api.CommentApi;
import com.torsano.oeshop.api.SearchApi;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopDetailActivity_MembersInjector implements MembersInjector<ShopDetailActivity> {
  /**
   * Source for shopService, which is typed SearchApi.
   */
  private final Provider<SearchApi> shopServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<CollectApi> collectApiProvider;

  /**
   * Source for shopOpsApi, which is typed CommentApi.
   */
  private final Provider<CommentApi> shopOpsApiProvider;

  public ShopDetailActivity_MembersInjector(
      Provider<SearchApi> shopServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<CollectApi> collectApiProvider,
      Provider<CommentApi> shopOpsApiProvider) {
    this.shopServiceProvider = shopServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.collectApiProvider = collectApiProvider;
    this.shopOpsApiProvider = shopOpsApiProvider;
  }

  public static MembersInjector<ShopDetailActivity> create(
      Provider<SearchApi> shopServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<CollectApi> collectApiProvider,
      Provider<CommentApi> shopOpsApiProvider) {
    return new ShopDetailActivity_MembersInjector(shopServiceProvider, userSessionProvider, collectApiProvider, shopOpsApiProvider);
  }

  @Override
  public void injectMembers(ShopDetailActivity instance) {
    // A null instance fails before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in order. If a provider throws, the fields set before it stay set.
    instance.shopService = shopServiceProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.collectApi = collectApiProvider.get();
    instance.shopOpsApi = shopOpsApiProvider.get();
  }
}
