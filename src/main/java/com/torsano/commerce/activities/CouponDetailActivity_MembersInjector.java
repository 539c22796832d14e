/*
 * Injects a CouponDetailActivity by storing one value from its CartService Provider into the
 * couponApi field each time injectMembers runs; create is a static shortcut to the constructor.
 */
package com.torsano.commerce.activities;

import javax.inject.Provider;

import com.torsano.commerce.component.api.CartService;

import dagger.MembersInjector;

public final class CouponDetailActivity_MembersInjector implements MembersInjector<CouponDetailActivity> {
  private final Provider<CartService> presenterProvider;

  public CouponDetailActivity_MembersInjector(Provider<CartService> presenterProvider) {
    // Checked only when JVM assertions are on; otherwise a null provider is kept and injectMembers
    // throws NullPointerException at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponDetailActivity> create(Provider<CartService> presenterProvider) {
    return new CouponDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.couponApi = presenterProvider.get();
  }
}
