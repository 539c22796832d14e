/*
 * Fills a NewCrowdFragment's userSession and crowdApi fields from the two providers passed to the
 * constructor or to the equivalent static create.
 */
package com.torsano.oeshop.component.shop.fragment;

import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCrowdFragment_MembersInjector implements MembersInjector<NewCrowdFragment> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<CrowdApi> crowdApiProvider;

  public NewCrowdFragment_MembersInjector(
      Provider<UserSession> userSessionProvider,
      Provider<CrowdApi> crowdApiProvider) {
    this.userSessionProvider = userSessionProvider;
    this.crowdApiProvider = crowdApiProvider;
  }

  public static MembersInjector<NewCrowdFragment> create(
      Provider<UserSession> userSessionProvider,
      Provider<CrowdApi> crowdApiProvider) {
    return new NewCrowdFragment_MembersInjector(userSessionProvider, crowdApiProvider);
  }

  @Override
  public void injectMembers(NewCrowdFragment instance) {
    // Rejects a null target with NullPointerException and leaves both providers untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set on every call from fresh get() results, session before API. Whether
    // those are shared objects is up to each provider.
    instance.userSession = userSessionProvider.get();
    instance.crowdApi = crowdApiProvider.get();
  }
}
