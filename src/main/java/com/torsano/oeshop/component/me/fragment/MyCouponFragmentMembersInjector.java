/*
 * Injects MyCouponFragment's couponService from a CouponService provider held since construction;
 * injectMembers rejects a null fragment with NullPointerException and then calls get() once.
 */
package com.torsano.oeshop.component.me.fragment;

import com.torsano.oeshop.api.CouponService;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyCouponFragmentMembersInjector implements MembersInjector<MyCouponFragment> {
  private final Provider<CouponService> couponRepositoryProvider;

  public MyCouponFragmentMembersInjector(Provider<CouponService> couponRepositoryProvider) {
    // Enforced only when assertions are enabled, so a null provider may be stored and then fail on
    // the first injection.
    assert couponRepositoryProvider != null;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  public static MembersInjector<MyCouponFragment> create(
      Provider<CouponService> couponRepositoryProvider) {
    return new MyCouponFragmentMembersInjector(couponRepositoryProvider);
  }

  @Override
  public void injectMembers(MyCouponFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.couponService = couponRepositoryProvider.get();
  }
}
