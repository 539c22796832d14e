/*
 * Sets a TreasureDetailActivity's crowdApi field from one provider, calling get afresh on each
 * injectMembers call. create is the same as calling the constructor.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.CrowdApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreasureDetailActivity_MembersInjector implements MembersInjector<TreasureDetailActivity> {
  private final Provider<CrowdApi> crowdApiProvider;

  public TreasureDetailActivity_MembersInjector(
      Provider<CrowdApi> crowdApiProvider) {
    this.crowdApiProvider = crowdApiProvider;
  }

  public static MembersInjector<TreasureDetailActivity> create(
      Provider<CrowdApi> crowdApiProvider) {
    return new TreasureDetailActivity_MembersInjector(crowdApiProvider);
  }

  @Override
  public void injectMembers(TreasureDetailActivity instance) {
    // A null instance fails before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.crowdApi = crowdApiProvider.get();
  }
}
