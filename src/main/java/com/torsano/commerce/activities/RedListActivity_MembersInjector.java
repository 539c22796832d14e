/*
 * Injects a RedListActivity from four Providers: a CartService into couponApi, an AccountService
 * into shopServiceApi, a CheckoutService into districtApi and an AdApi into adApi. Every
 * injectMembers call takes one value from each provider in that order. The four types are
 * distinct, so create and the constructor reject a misordered argument list at compile time.
 */
package com.torsano.commerce.activities;

import javax.inject.Provider;

import com.torsano.commerce.component.api.AccountService;
import com.torsano.commerce.component.api.AdApi;
import com.torsano.commerce.component.api.CartService;
import com.torsano.commerce.component.api.CheckoutService;

import dagger.MembersInjector;

public final class RedListActivity_MembersInjector implements MembersInjector<RedListActivity> {
  private final Provider<CartService> presenterProvider;

  private final Provider<AccountService> secondPresenterProvider;

  private final Provider<CheckoutService> thirdPresenterProvider;

  private final Provider<AdApi> fourthPresenterProvider;

  public RedListActivity_MembersInjector(Provider<CartService> presenterProvider, Provider<AccountService> secondPresenterProvider, Provider<CheckoutService> thirdPresenterProvider, Provider<AdApi> fourthPresenterProvider) {
    // These asserts are active only with assertions enabled; a null provider otherwise fails at
    // its get() call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secondPresenterProvider != null;
    this.secondPresenterProvider = secondPresenterProvider;
    assert thirdPresenterProvider != null;
    this.thirdPresenterProvider = thirdPresenterProvider;
    assert fourthPresenterProvider != null;
    this.fourthPresenterProvider = fourthPresenterProvider;
  }

  public static MembersInjector<RedListActivity> create(Provider<CartService> presenterProvider, Provider<AccountService> secondPresenterProvider, Provider<CheckoutService> thirdPresenterProvider, Provider<AdApi> fourthPresenterProvider) {
    return new RedListActivity_MembersInjector(presenterProvider, secondPresenterProvider, thirdPresenterProvider, fourthPresenterProvider);
  }

  @Override
  public void injectMembers(RedListActivity instance) {
    // A null activity throws before any provider is queried, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a get() throws midway, the fields assigned after it are left untouched.
    instance.couponApi = presenterProvider.get();
    instance.shopServiceApi = secondPresenterProvider.get();
    instance.districtApi = thirdPresenterProvider.get();
    instance.adApi = fourthPresenterProvider.get();
  }
}
