/*
 * Dagger MembersInjector that fills the api field of an ActivityDetailShowFragment from the
 * ActivityApi provider given at construction.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import com.torsano.oeshop.api.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailShowFragmentInjector
    implements MembersInjector<ActivityDetailShowFragment> {
  private final Provider<ActivityApi> apiProvider;

  public ActivityDetailShowFragmentInjector(Provider<ActivityApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ActivityDetailShowFragment> create(
      Provider<ActivityApi> apiProvider) {
    // Static factory with the same effect as the constructor, so callers can depend on the
    // MembersInjector interface.
    return new ActivityDetailShowFragmentInjector(apiProvider);
  }

  @Override
  public void injectMembers(ActivityDetailShowFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so it must be visible within this package.
    instance.api = apiProvider.get();
  }
}
