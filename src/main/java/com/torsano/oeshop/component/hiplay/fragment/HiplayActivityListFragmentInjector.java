/*
 * Dagger MembersInjector that sets the activityService field of a HiplayActivityListFragment from
 * an ActivityApi provider.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import com.torsano.oeshop.api.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HiplayActivityListFragmentInjector
    implements MembersInjector<HiplayActivityListFragment> {
  private final Provider<ActivityApi> apiProvider;

  public HiplayActivityListFragmentInjector(Provider<ActivityApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<HiplayActivityListFragment> create(
      Provider<ActivityApi> apiProvider) {
    return new HiplayActivityListFragmentInjector(apiProvider);
  }

  @Override
  public void injectMembers(HiplayActivityListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field name differs from the provider's name, but it takes the same ActivityApi value,
    // fetched anew on each call.
    instance.activityService = apiProvider.get();
  }
}
