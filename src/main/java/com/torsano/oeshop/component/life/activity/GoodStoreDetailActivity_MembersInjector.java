/*
 * Assigns GoodStoreDetailActivity's couponService and userManager from two providers, with one
 * get() call per field on each injectMembers call; create is a static factory that only calls the
 * constructor.
 */
package com.torsano.oeshop.component.life.activity;

import com.torsano.oeshop.api.AroundCouponApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service fields of GoodStoreDetailActivity.
 */
public final class GoodStoreDetailActivity_MembersInjector implements MembersInjector<GoodStoreDetailActivity> {
  private final Provider<AroundCouponApi> saleApiProvider;
  private final Provider<AppPreferences> dataProvider;

  public GoodStoreDetailActivity_MembersInjector(Provider<AroundCouponApi> saleApiProvider, Provider<AppPreferences> dataProvider) {
    this.saleApiProvider = saleApiProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<GoodStoreDetailActivity> create(Provider<AroundCouponApi> saleApiProvider, Provider<AppPreferences> dataProvider) {
    return new GoodStoreDetailActivity_MembersInjector(saleApiProvider, dataProvider);
  }

  @Override
  public void injectMembers(GoodStoreDetailActivity instance) {
    // A null target throws before either provider is asked, so no get() call is made for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // saleApiProvider feeds couponService and dataProvider feeds userManager; the provider names
    // don't match the field names.
    instance.couponService = saleApiProvider.get();
    instance.userManager = dataProvider.get();
  }
}
