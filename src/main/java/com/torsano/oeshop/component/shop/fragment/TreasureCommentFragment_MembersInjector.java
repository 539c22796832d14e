/*
 * Sets a TreasureCommentFragment's crowdApi field and its userManager field, which holds a
 * UserSession, from two providers stored at construction.
 */
package com.torsano.oeshop.component.shop.fragment;

import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreasureCommentFragment_MembersInjector implements MembersInjector<TreasureCommentFragment> {
  private final Provider<CrowdApi> crowdApiProvider;

  private final Provider<UserSession> userManagerProvider;

  public TreasureCommentFragment_MembersInjector(
      Provider<CrowdApi> crowdApiProvider,
      Provider<UserSession> userManagerProvider) {
    // The providers are kept, not called, so building the injector fetches no dependency.
    this.crowdApiProvider = crowdApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<TreasureCommentFragment> create(
      Provider<CrowdApi> crowdApiProvider,
      Provider<UserSession> userManagerProvider) {
    return new TreasureCommentFragment_MembersInjector(crowdApiProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(TreasureCommentFragment instance) {
    // A null fragment throws NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the CrowdApi provider first, then the session provider, so a provider that
    // throws stops the rest.
    instance.crowdApi = crowdApiProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
