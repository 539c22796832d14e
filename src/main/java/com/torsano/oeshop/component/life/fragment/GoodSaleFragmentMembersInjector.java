/*
 * Dagger members injector for GoodSaleFragment that resolves a CouponReceiveApi and an
 * AppPreferences from the two providers and assigns them to the fragment's couponApi and
 * userSession fields.
 */
package com.torsano.oeshop.component.life.fragment;

import javax.inject.Provider;

import com.torsano.oeshop.api.CouponReceiveApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

public final class GoodSaleFragmentMembersInjector implements MembersInjector<GoodSaleFragment> {
  private final Provider<CouponReceiveApi> apiProvider;

  private final Provider<AppPreferences> sessionProvider;

  /**
   * The provider checks are asserts, so they have no effect unless assertions are enabled at
   * runtime.
   */
  public GoodSaleFragmentMembersInjector(Provider<CouponReceiveApi> apiProvider, Provider<AppPreferences> sessionProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<GoodSaleFragment> create(Provider<CouponReceiveApi> apiProvider, Provider<AppPreferences> sessionProvider) {
      return new GoodSaleFragmentMembersInjector(apiProvider, sessionProvider);
  }

  @Override
  public void injectMembers(GoodSaleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injectMembers call. Scoping of the binding decides whether instances are
    // shared.
    instance.couponApi = apiProvider.get();
    instance.userSession = sessionProvider.get();
  }
}
