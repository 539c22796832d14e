/*
 * Sets the CrowdApi field named component on a TreasureWinnerAdapter from a provider. The factory
 * and the constructor only store the provider, and nothing is fetched until injectMembers runs.
 */
package com.torsano.oeshop.component.shop.adapter;

import com.torsano.oeshop.api.CrowdApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreasureWinnerAdapter_MembersInjector implements MembersInjector<TreasureWinnerAdapter> {
  private final Provider<CrowdApi> componentProvider;

  public TreasureWinnerAdapter_MembersInjector(Provider<CrowdApi> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<TreasureWinnerAdapter> create(Provider<CrowdApi> componentProvider) {
    return new TreasureWinnerAdapter_MembersInjector(componentProvider);
  }

  @Override
  public void injectMembers(TreasureWinnerAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether adapters share one CrowdApi depends on the
    // provider.
    instance.component = componentProvider.get();
  }
}
