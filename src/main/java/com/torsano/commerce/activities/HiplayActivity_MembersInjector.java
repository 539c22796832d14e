/*
 * Injects a HiplayActivity from two Providers: a NewProductPresenter goes into activityService and
 * an AdApi into moduleAdService, one get() each per injectMembers call. The constructor and create
 * take the providers in that same order.
 */
package com.torsano.commerce.activities;

import javax.inject.Provider;

import com.torsano.commerce.component.api.AdApi;
import com.torsano.commerce.component.api.NewProductPresenter;

import dagger.MembersInjector;

public final class HiplayActivity_MembersInjector implements MembersInjector<HiplayActivity> {
  private final Provider<NewProductPresenter> presenterProvider;

  private final Provider<AdApi> secondPresenterProvider;

  public HiplayActivity_MembersInjector(Provider<NewProductPresenter> presenterProvider, Provider<AdApi> secondPresenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    // Like the first assert, active only when assertions are enabled.
    assert secondPresenterProvider != null;
    this.secondPresenterProvider = secondPresenterProvider;
  }

  public static MembersInjector<HiplayActivity> create(Provider<NewProductPresenter> presenterProvider, Provider<AdApi> secondPresenterProvider) {
    return new HiplayActivity_MembersInjector(presenterProvider, secondPresenterProvider);
  }

  @Override
  public void injectMembers(HiplayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in order; if the first get() throws, moduleAdService is left as it was.
    instance.activityService = presenterProvider.get();
    instance.moduleAdService = secondPresenterProvider.get();
  }
}
