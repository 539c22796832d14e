/*
 * Sets a TreasureFormerWinnerFragment's session field from a UserSession provider and its
 * winnerApi field from a CrowdApi provider, both stored when the injector is built.
 */
package com.torsano.oeshop.component.shop.fragment;

import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.session.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreasureFormerWinnerFragment_MembersInjector implements MembersInjector<TreasureFormerWinnerFragment> {
  private final Provider<UserSession> sessionProvider;

  private final Provider<CrowdApi> winnerApiProvider;

  public TreasureFormerWinnerFragment_MembersInjector(
      Provider<UserSession> sessionProvider,
      Provider<CrowdApi> winnerApiProvider) {
    this.sessionProvider = sessionProvider;
    this.winnerApiProvider = winnerApiProvider;
  }

  public static MembersInjector<TreasureFormerWinnerFragment> create(
      Provider<UserSession> sessionProvider,
      Provider<CrowdApi> winnerApiProvider) {
    // Same as calling the constructor; the session provider comes first in both.
    return new TreasureFormerWinnerFragment_MembersInjector(sessionProvider, winnerApiProvider);
  }

  @Override
  public void injectMembers(TreasureFormerWinnerFragment instance) {
    // A null fragment throws NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per provider per call, session first.
    instance.session = sessionProvider.get();
    instance.winnerApi = winnerApiProvider.get();
  }
}
