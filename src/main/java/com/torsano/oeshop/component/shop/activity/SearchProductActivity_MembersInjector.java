/*
 * Fills a SearchProductActivity's searchApi and userSession fields from two providers, calling get
 * afresh on each injectMembers call. Whether instances are shared between activities depends on
 * the providers' scope. create is the same as calling the constructor.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.SearchApi;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchProductActivity_MembersInjector implements MembersInjector<SearchProductActivity> {
  private final Provider<SearchApi> searchApiProvider;

  private final Provider<UserSession> userSessionProvider;

  public SearchProductActivity_MembersInjector(
      Provider<SearchApi> searchApiProvider,
      Provider<UserSession> userSessionProvider) {
    this.searchApiProvider = searchApiProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<SearchProductActivity> create(
      Provider<SearchApi> searchApiProvider,
      Provider<UserSession> userSessionProvider) {
    return new SearchProductActivity_MembersInjector(searchApiProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(SearchProductActivity instance) {
    // A null instance fails before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchApi = searchApiProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
