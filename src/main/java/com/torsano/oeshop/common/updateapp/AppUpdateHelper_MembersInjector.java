/*
 * Dagger members injector for AppUpdateHelper that fills its mAppUpdateService field with a
 * VersionApi taken from the given Provider.
 */
package com.torsano.oeshop.common.updateapp;

import com.torsano.oeshop.api.VersionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdateHelper_MembersInjector implements MembersInjector<AppUpdateHelper> {
  private final Provider<VersionApi> mAppUpdateServiceProvider;

  public AppUpdateHelper_MembersInjector(Provider<VersionApi> mAppUpdateServiceProvider) {
    this.mAppUpdateServiceProvider = mAppUpdateServiceProvider;
  }

  public static MembersInjector<AppUpdateHelper> create(
      Provider<VersionApi> mAppUpdateServiceProvider) {
    return new AppUpdateHelper_MembersInjector(mAppUpdateServiceProvider);
  }

  @Override
  public void injectMembers(AppUpdateHelper instance) {
    // Rejects a null target before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so whether instances share one VersionApi depends on the
    // provider's scope.
    instance.mAppUpdateService = mAppUpdateServiceProvider.get();
  }

  /**
   * Static single-field variant; unlike injectMembers it does no null check on the instance.
   */
  public static void injectMAppUpdateService(
      AppUpdateHelper instance, Provider<VersionApi> mAppUpdateServiceProvider) {
    instance.mAppUpdateService = mAppUpdateServiceProvider.get();
  }
}
