/*
 * Injects a single GoodsBannerApi, taken from one provider, into the productApi field of an
 * AdProductActivity each time injectMembers runs.
 */
package com.torsano.oeshop.component.main.activity;

import com.torsano.oeshop.api.GoodsBannerApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AdProductActivity_MembersInjector implements MembersInjector<AdProductActivity> {
  private final Provider<GoodsBannerApi> adProductProvider;

  public AdProductActivity_MembersInjector(Provider<GoodsBannerApi> adProductProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at get().
    assert adProductProvider != null;
    this.adProductProvider = adProductProvider;
  }

  public static MembersInjector<AdProductActivity> create(
      Provider<GoodsBannerApi> adProductProvider) {
    return new AdProductActivity_MembersInjector(adProductProvider);
  }

  @Override
  public void injectMembers(AdProductActivity instance) {
    // Throwing first means get() never runs for a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.productApi = adProductProvider.get();
  }

}
