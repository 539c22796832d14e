/*
 * Injects a CouponShopDetailActivity by writing one CartService, taken from the stored Provider on
 * each injectMembers call, into its shopApi field.
 */
package com.torsano.commerce.activities;

import javax.inject.Provider;

import com.torsano.commerce.component.api.CartService;

import dagger.MembersInjector;

public final class CouponShopDetailActivity_MembersInjector implements MembersInjector<CouponShopDetailActivity> {
  /**
   * Source of the CartService written to shopApi; never reassigned after construction.
   */
  private final Provider<CartService> presenterProvider;

  public CouponShopDetailActivity_MembersInjector(Provider<CartService> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponShopDetailActivity> create(Provider<CartService> presenterProvider) {
    return new CouponShopDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponShopDetailActivity instance) {
    // Null activities are refused before any provider lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shopApi = presenterProvider.get();
  }
}
