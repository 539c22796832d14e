/*
 * Fills four fields of a ShopProductFragment from providers: cartService from a ShopApi provider,
 * collectService from a CollectApi provider, userSession from a UserSession provider and
 * addressService from an IdentityApi provider. The constructor and create take the providers in
 * that same order. All four types differ, so a swapped argument fails to compile.
 */
package com.torsano.oeshop.component.shop.fragment;

import com.torsano.oeshop.api.CollectApi;
import com.torsano.oeshop.api.IdentityApi;
import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopProductFragment_MembersInjector implements MembersInjector<ShopProductFragment> {
  private final Provider<ShopApi> cartServiceProvider;

  private final Provider<CollectApi> collectServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<IdentityApi> addressServiceProvider;

  public ShopProductFragment_MembersInjector(
      Provider<ShopApi> cartServiceProvider,
      Provider<CollectApi> collectServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<IdentityApi> addressServiceProvider) {
    // Only stores the providers; no dependency is fetched until injection.
    this.cartServiceProvider = cartServiceProvider;
    this.collectServiceProvider = collectServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.addressServiceProvider = addressServiceProvider;
  }

  public static MembersInjector<ShopProductFragment> create(
      Provider<ShopApi> cartServiceProvider,
      Provider<CollectApi> collectServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<IdentityApi> addressServiceProvider) {
    return new ShopProductFragment_MembersInjector(cartServiceProvider, collectServiceProvider, userSessionProvider, addressServiceProvider);
  }

  @Override
  public void injectMembers(ShopProductFragment instance) {
    // A null fragment throws NullPointerException and no field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in parameter order, with one get() per provider per call.
    instance.cartService = cartServiceProvider.get();
    instance.collectService = collectServiceProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.addressService = addressServiceProvider.get();
  }
}
