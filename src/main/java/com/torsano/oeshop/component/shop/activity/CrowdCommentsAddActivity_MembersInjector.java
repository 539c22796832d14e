/*
 * Dagger members injector for CrowdCommentsAddActivity. It is created through create or the
 * constructor with a UserSession provider and a CrowdApi provider. injectMembers then fills
 * userSession first and commentApi second.
 */
package com.torsano.oeshop.component.shop.activity;

import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrowdCommentsAddActivity_MembersInjector implements MembersInjector<CrowdCommentsAddActivity> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<CrowdApi> commentApiProvider;

  public CrowdCommentsAddActivity_MembersInjector(
      Provider<UserSession> userSessionProvider,
      Provider<CrowdApi> commentApiProvider) {
    this.userSessionProvider = userSessionProvider;
    this.commentApiProvider = commentApiProvider;
  }

  public static MembersInjector<CrowdCommentsAddActivity> create(
      Provider<UserSession> userSessionProvider,
      Provider<CrowdApi> commentApiProvider) {
    return new CrowdCommentsAddActivity_MembersInjector(userSessionProvider, commentApiProvider);
  }

  @Override
  public void injectMembers(CrowdCommentsAddActivity instance) {
    // Rejecting null up front means a failed call never leaves the activity half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = userSessionProvider.get();
    // The CrowdApi value lands in a field named commentApi. The names differ, but the types line
    // up with the provider.
    instance.commentApi = commentApiProvider.get();
  }
}
