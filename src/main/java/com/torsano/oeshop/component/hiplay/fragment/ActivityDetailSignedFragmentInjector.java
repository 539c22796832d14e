/*
 * Injects an ActivityApi into the api field of an ActivityDetailSignedFragment through a stored
 * provider, as a Dagger MembersInjector.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import com.torsano.oeshop.api.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailSignedFragmentInjector
    implements MembersInjector<ActivityDetailSignedFragment> {
  private final Provider<ActivityApi> apiProvider;

  public ActivityDetailSignedFragmentInjector(Provider<ActivityApi> apiProvider) {
    // Runs only with Java assertions enabled; a null provider otherwise fails only when
    // injectMembers calls get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ActivityDetailSignedFragment> create(
      Provider<ActivityApi> apiProvider) {
    return new ActivityDetailSignedFragmentInjector(apiProvider);
  }

  @Override
  public void injectMembers(ActivityDetailSignedFragment instance) {
    // A null target fails here with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }
}
