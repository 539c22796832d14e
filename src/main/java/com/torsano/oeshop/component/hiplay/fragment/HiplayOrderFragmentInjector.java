/*
 * Gives a HiplayOrderFragment its orderService field, taken from an ActivityApi provider, as a
 * Dagger MembersInjector.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import com.torsano.oeshop.api.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HiplayOrderFragmentInjector implements MembersInjector<HiplayOrderFragment> {
  private final Provider<ActivityApi> apiProvider;

  public HiplayOrderFragmentInjector(Provider<ActivityApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<HiplayOrderFragment> create(Provider<ActivityApi> apiProvider) {
    return new HiplayOrderFragmentInjector(apiProvider);
  }

  @Override
  public void injectMembers(HiplayOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // orderService is typed by ActivityApi here. Each injection gets the value from the provider
    // at call time.
    instance.orderService = apiProvider.get();
  }
}
