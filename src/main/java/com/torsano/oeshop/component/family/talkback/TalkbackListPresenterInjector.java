/*
 * Dagger members injector for TalkbackListPresenter. It keeps a Provider of TalkbackApi, sets the
 * presenter's api field from it in injectMembers, and rejects a null presenter with
 * NullPointerException.
 */
package com.torsano.oeshop.component.family.talkback;

import com.torsano.oeshop.api.TalkbackApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TalkbackListPresenterInjector implements MembersInjector<TalkbackListPresenter> {
  private final Provider<TalkbackApi> apiProvider;

  public TalkbackListPresenterInjector(Provider<TalkbackApi> apiProvider) {
    // This check runs only when assertions are enabled at run time.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<TalkbackListPresenter> create(Provider<TalkbackApi> apiProvider) {
      return new TalkbackListPresenterInjector(apiProvider);
  }

  @Override
  public void injectMembers(TalkbackListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }
}
