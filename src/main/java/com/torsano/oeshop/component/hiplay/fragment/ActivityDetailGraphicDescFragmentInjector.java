/*
 * Dagger MembersInjector that sets the api field of an ActivityDetailGraphicDescFragment from a
 * stored ActivityApi provider.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import com.torsano.oeshop.api.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailGraphicDescFragmentInjector
    implements MembersInjector<ActivityDetailGraphicDescFragment> {
  private final Provider<ActivityApi> apiProvider;

  public ActivityDetailGraphicDescFragmentInjector(Provider<ActivityApi> apiProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is kept as
    // given.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ActivityDetailGraphicDescFragment> create(
      Provider<ActivityApi> apiProvider) {
    return new ActivityDetailGraphicDescFragmentInjector(apiProvider);
  }

  @Override
  public void injectMembers(ActivityDetailGraphicDescFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so it must not be private in the fragment.
    instance.api = apiProvider.get();
  }
}
