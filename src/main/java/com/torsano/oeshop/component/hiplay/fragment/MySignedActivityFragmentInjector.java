/*
 * Dagger MembersInjector that assigns the api field of a MySignedActivityFragment from a provider
 * of ActivityApi.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import com.torsano.oeshop.api.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySignedActivityFragmentInjector
    implements MembersInjector<MySignedActivityFragment> {
  private final Provider<ActivityApi> apiProvider;

  public MySignedActivityFragmentInjector(Provider<ActivityApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MySignedActivityFragment> create(
      Provider<ActivityApi> apiProvider) {
    return new MySignedActivityFragmentInjector(apiProvider);
  }

  @Override
  public void injectMembers(MySignedActivityFragment instance) {
    // A null fragment throws NullPointerException, and no field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried at injection time, so its scope decides whether fragments share one
    // instance.
    instance.api = apiProvider.get();
  }
}
