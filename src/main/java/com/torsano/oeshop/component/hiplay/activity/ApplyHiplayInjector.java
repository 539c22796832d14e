/*
 * Built through create or the constructor, this injector keeps the provider and defers the get
 * call until injectMembers runs, so each injection receives whatever the provider returns at that
 * moment.
 */
package com.torsano.oeshop.component.hiplay.activity;

import com.torsano.oeshop.api.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets signUpApi on an ApplyHiplayActivity from the single provider.
 */
public final class ApplyHiplayInjector implements MembersInjector<ApplyHiplayActivity> {
  private final Provider<ActivityApi> apiServiceProvider;

  public ApplyHiplayInjector(
      Provider<ActivityApi> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(ApplyHiplayActivity instance) {
    // A null target is rejected with NullPointerException before the provider is touched, so no
    // value is requested for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.signUpApi = apiServiceProvider.get();
  }

  public static MembersInjector<ApplyHiplayActivity> create(
      Provider<ActivityApi> apiServiceProvider) {
    return new ApplyHiplayInjector(apiServiceProvider);
  }

}
