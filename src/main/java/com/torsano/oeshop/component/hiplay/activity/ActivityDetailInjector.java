/*
 * Fills the activityApi and accountManager fields of an ActivityDetailActivity from two providers.
 * create or the constructor stores the providers, and injectMembers pulls one value from each
 * every time it runs.
 */
package com.torsano.oeshop.component.hiplay.activity;

import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailInjector implements MembersInjector<ActivityDetailActivity> {
  private final Provider<ActivityApi> apiServiceProvider;
  private final Provider<AppPreferences> configProvider;

  public ActivityDetailInjector(
      Provider<ActivityApi> apiServiceProvider,
      Provider<AppPreferences> configProvider) {
    // These asserts only run when the JVM has assertions enabled, so otherwise a null provider is
    // stored and fails later inside injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(ActivityDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityApi = apiServiceProvider.get();
    instance.accountManager = configProvider.get();
  }

  public static MembersInjector<ActivityDetailActivity> create(
      Provider<ActivityApi> apiServiceProvider,
      Provider<AppPreferences> configProvider) {
    return new ActivityDetailInjector(apiServiceProvider, configProvider);
  }

}
