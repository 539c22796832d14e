/*
 * Injects a SearchProductActivity from two Providers, a SearchApi stored in searchService and a
 * CheckoutService stored in hotSearchService, each read once per injectMembers call in that order.
 */
package com.torsano.commerce.activities;

import javax.inject.Provider;

import com.torsano.commerce.component.api.CheckoutService;
import com.torsano.commerce.component.api.SearchApi;

import dagger.MembersInjector;

public final class SearchProductActivity_MembersInjector implements MembersInjector<SearchProductActivity> {
  private final Provider<SearchApi> presenterProvider;

  /**
   * Its CheckoutService value ends up in hotSearchService.
   */
  private final Provider<CheckoutService> secondPresenterProvider;

  public SearchProductActivity_MembersInjector(Provider<SearchApi> presenterProvider, Provider<CheckoutService> secondPresenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secondPresenterProvider != null;
    this.secondPresenterProvider = secondPresenterProvider;
  }

  public static MembersInjector<SearchProductActivity> create(Provider<SearchApi> presenterProvider, Provider<CheckoutService> secondPresenterProvider) {
    return new SearchProductActivity_MembersInjector(presenterProvider, secondPresenterProvider);
  }

  @Override
  public void injectMembers(SearchProductActivity instance) {
    // Null activities are rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // searchService is written first; a failure there leaves hotSearchService as it was.
    instance.searchService = presenterProvider.get();
    instance.hotSearchService = secondPresenterProvider.get();
  }
}
