/*
 * Injects a SearchRedListActivity by taking one CartService from the stored Provider on each
 * injectMembers call and assigning it to couponApi.
 */
package com.torsano.commerce.activities;

import javax.inject.Provider;

import com.torsano.commerce.component.api.CartService;

import dagger.MembersInjector;

public final class SearchRedListActivity_MembersInjector implements MembersInjector<SearchRedListActivity> {
  private final Provider<CartService> presenterProvider;

  public SearchRedListActivity_MembersInjector(Provider<CartService> presenterProvider) {
    // Only checked when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchRedListActivity> create(Provider<CartService> presenterProvider) {
    return new SearchRedListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchRedListActivity instance) {
    // Null input throws before any lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A second injection replaces couponApi with the provider's newer result.
    instance.couponApi = presenterProvider.get();
  }
}
