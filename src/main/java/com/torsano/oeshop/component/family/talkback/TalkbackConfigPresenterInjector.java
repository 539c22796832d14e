/*
 * Dagger members injector that fills a TalkbackConfigPresenter's api field from a Provider of
 * TalkbackApi. create wraps the provider, and injectMembers asks it for a value on each call.
 */
package com.torsano.oeshop.component.family.talkback;

import com.torsano.oeshop.api.TalkbackApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TalkbackConfigPresenterInjector implements MembersInjector<TalkbackConfigPresenter> {
  private final Provider<TalkbackApi> apiProvider;

  public TalkbackConfigPresenterInjector(Provider<TalkbackApi> apiProvider) {
    // This check runs only when Java assertions are enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<TalkbackConfigPresenter> create(Provider<TalkbackApi> apiProvider) {
      return new TalkbackConfigPresenterInjector(apiProvider);
  }

  @Override
  public void injectMembers(TalkbackConfigPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }
}
