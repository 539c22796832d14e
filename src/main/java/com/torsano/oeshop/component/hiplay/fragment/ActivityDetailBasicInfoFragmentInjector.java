/*
 * Fills an ActivityDetailBasicInfoFragment's injected fields as a Dagger MembersInjector. The
 * ActivityApi provider feeds the api field and the AppPreferences provider feeds the field named
 * locationPrefs. Both providers are kept from construction and queried on each injection.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailBasicInfoFragmentInjector
    implements MembersInjector<ActivityDetailBasicInfoFragment> {
  private final Provider<ActivityApi> apiProvider;

  private final Provider<AppPreferences> repoProvider;

  public ActivityDetailBasicInfoFragmentInjector(
      Provider<ActivityApi> apiProvider, Provider<AppPreferences> repoProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<ActivityDetailBasicInfoFragment> create(
      Provider<ActivityApi> apiProvider, Provider<AppPreferences> repoProvider) {
    return new ActivityDetailBasicInfoFragmentInjector(apiProvider, repoProvider);
  }

  @Override
  public void injectMembers(ActivityDetailBasicInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared depends on the
    // providers' scope.
    instance.api = apiProvider.get();
    instance.locationPrefs = repoProvider.get();
  }
}
