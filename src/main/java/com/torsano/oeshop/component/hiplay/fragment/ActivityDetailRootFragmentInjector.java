/*
 * Sets the activityApi field of an ActivityDetailRootFragment from an ActivityApi provider, as a
 * Dagger MembersInjector.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import com.torsano.oeshop.api.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailRootFragmentInjector
    implements MembersInjector<ActivityDetailRootFragment> {
  private final Provider<ActivityApi> apiProvider;

  public ActivityDetailRootFragmentInjector(Provider<ActivityApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ActivityDetailRootFragment> create(
      Provider<ActivityApi> apiProvider) {
    return new ActivityDetailRootFragmentInjector(apiProvider);
  }

  @Override
  public void injectMembers(ActivityDetailRootFragment instance) {
    // A null target fails with an explicit exception before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a value on every injection, not once at construction.
    instance.activityApi = apiProvider.get();
  }
}
