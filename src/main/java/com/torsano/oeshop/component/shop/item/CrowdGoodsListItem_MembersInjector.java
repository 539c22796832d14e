/*
 * Fills three fields of a CrowdGoodsListItem: crowdService from a CrowdApi provider, session from
 * a UserSession provider and fineGoodsService from a ShopApi provider. The providers are only
 * stored at construction or through create, and each is asked for a value every time injectMembers
 * runs.
 */
package com.torsano.oeshop.component.shop.item;

import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrowdGoodsListItem_MembersInjector implements MembersInjector<CrowdGoodsListItem> {
  private final Provider<CrowdApi> crowdServiceProvider;

  private final Provider<UserSession> sessionProvider;

  private final Provider<ShopApi> fineGoodsServiceProvider;

  public CrowdGoodsListItem_MembersInjector(
      Provider<CrowdApi> crowdServiceProvider,
      Provider<UserSession> sessionProvider,
      Provider<ShopApi> fineGoodsServiceProvider) {
    this.crowdServiceProvider = crowdServiceProvider;
    this.sessionProvider = sessionProvider;
    this.fineGoodsServiceProvider = fineGoodsServiceProvider;
  }

  public static MembersInjector<CrowdGoodsListItem> create(
      Provider<CrowdApi> crowdServiceProvider,
      Provider<UserSession> sessionProvider,
      Provider<ShopApi> fineGoodsServiceProvider) {
    return new CrowdGoodsListItem_MembersInjector(crowdServiceProvider, sessionProvider, fineGoodsServiceProvider);
  }

  @Override
  public void injectMembers(CrowdGoodsListItem instance) {
    if (instance == null) {
      // A null item throws NullPointerException and leaves the providers unused.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned in the order the providers were passed; whether items share instances is decided by
    // each provider.
    instance.crowdService = crowdServiceProvider.get();
    instance.session = sessionProvider.get();
    instance.fineGoodsService = fineGoodsServiceProvider.get();
  }
}
