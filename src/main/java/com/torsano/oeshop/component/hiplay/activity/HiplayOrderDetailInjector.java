/*
 * Assigns the activityApi field of a HiplayOrderDetailActivity from a provider held since
 * construction, calling get once per injectMembers call; create returns a new injector over the
 * given provider.
 */
package com.torsano.oeshop.component.hiplay.activity;

import com.torsano.oeshop.api.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HiplayOrderDetailInjector implements MembersInjector<HiplayOrderDetailActivity> {
  private final Provider<ActivityApi> apiServiceProvider;

  public HiplayOrderDetailInjector(
      Provider<ActivityApi> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(HiplayOrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is overwritten on each call, so injecting the same screen twice replaces the
    // earlier value.
    instance.activityApi = apiServiceProvider.get();
  }

  public static MembersInjector<HiplayOrderDetailActivity> create(
      Provider<ActivityApi> apiServiceProvider) {
    return new HiplayOrderDetailInjector(apiServiceProvider);
  }

}
