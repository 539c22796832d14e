/*
 * Injects a CouponListActivity: the CartService Provider given at construction is queried once per
 * injectMembers call and its result written to cartService.
 */
package com.torsano.commerce.activities;

import javax.inject.Provider;

import com.torsano.commerce.component.api.CartService;

import dagger.MembersInjector;

public final class CouponListActivity_MembersInjector implements MembersInjector<CouponListActivity> {
  private final Provider<CartService> presenterProvider;

  public CouponListActivity_MembersInjector(Provider<CartService> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponListActivity> create(Provider<CartService> presenterProvider) {
    return new CouponListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponListActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Repeated injection on the same activity overwrites cartService with the provider's latest
    // result.
    instance.cartService = presenterProvider.get();
  }
}
