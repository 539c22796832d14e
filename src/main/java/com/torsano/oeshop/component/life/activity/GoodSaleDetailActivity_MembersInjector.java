/*
 * Fills GoodSaleDetailActivity's two injected fields from providers when that activity asks to be
 * injected.
 */
package com.torsano.oeshop.component.life.activity;

import com.torsano.oeshop.api.AroundCouponApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service fields of GoodSaleDetailActivity.
 */
public final class GoodSaleDetailActivity_MembersInjector implements MembersInjector<GoodSaleDetailActivity> {
  private final Provider<AppPreferences> dataProvider;
  private final Provider<AroundCouponApi> saleApiProvider;

  public GoodSaleDetailActivity_MembersInjector(Provider<AppPreferences> dataProvider, Provider<AroundCouponApi> saleApiProvider) {
    this.dataProvider = dataProvider;
    this.saleApiProvider = saleApiProvider;
  }

  public static MembersInjector<GoodSaleDetailActivity> create(Provider<AppPreferences> dataProvider, Provider<AroundCouponApi> saleApiProvider) {
    return new GoodSaleDetailActivity_MembersInjector(dataProvider, saleApiProvider);
  }

  @Override
  public void injectMembers(GoodSaleDetailActivity instance) {
    // A null instance fails at once with a clear message instead of a bare field-write error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // dataProvider fills userManager and saleApiProvider fills couponService, so the field names
    // differ from the provider names. Both fields must stay non-private for these writes.
    instance.userManager = dataProvider.get();
    instance.couponService = saleApiProvider.get();
  }
}
